/*
 * Collects the recipients, attachments, subject and body of an outgoing message. The
 * three-argument constructor fills recipients and subject from the settings configuration held by
 * the preference helper, and EmailManager reads them through the getters to build a send intent.
 * EmailRecipient defines no equals or hashCode, so two recipients with the same address stay
 * separate set elements.
 */
package com.normevo.miromarlbc.email;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Email {
    BasePreferenceHelper prefHelper;
    private Set<EmailRecipient> emailRecipients;
    private Set<Attachment> attachments;
    /**
     * Fallback subject prefix when the configuration is missing or has no subject.
     */
    private final String SUBJECT = "Bug Report";
    private String subject;
    private String bodyMessage;

    public Email() {
        emailRecipients = new HashSet<>();
        attachments = new HashSet<>();
    }

    /**
     * prefHelper, clientInfo and logedinMember are dereferenced without checks, so all must be
     * non-null. If getSettingsConfiguration returns null, no recipients are added and the fallback
     * prefix is used.
     */
    public Email(BasePreferenceHelper prefHelper, Client clientInfo, Member logedinMember) {
        this();

        this.prefHelper = prefHelper;
        if (prefHelper.getSettingsConfiguration() != null) {
            if (prefHelper.getSettingsConfiguration().getEmailTOList() != null
                    && !prefHelper.getSettingsConfiguration().getEmailTOList().isEmpty())
            {
                for (String emailTO : prefHelper.getSettingsConfiguration().getEmailTOList()) {
                    EmailRecipient mEmailRecipient = new EmailRecipient(EmailRecipient.TO_TYPE_TO, emailTO, emailTO);
                    emailRecipients.add(mEmailRecipient);
                }
            } else {
                // A null or empty TO list still yields one TO entry with empty address and name,
                // so getMailTo emits a TO extra.
                EmailRecipient mEmailRecipient = new EmailRecipient(EmailRecipient.TO_TYPE_TO, "", "");
                emailRecipients.add(mEmailRecipient);
            }
        }
        if (prefHelper.getSettingsConfiguration() != null) {
            // One CC entry per list element; an empty CC list adds none and gets no placeholder.
            for (String emailCC : prefHelper.getSettingsConfiguration().getEmailCCList()) {
                EmailRecipient mEmailRecipient1 = new EmailRecipient(EmailRecipient.TO_TYPE_CC, emailCC, emailCC);
                emailRecipients.add(mEmailRecipient1);
            }
        }
        StringBuilder subjectBuilder = new StringBuilder();
        if (prefHelper.getSettingsConfiguration() != null && prefHelper.getSettingsConfiguration().getEmailSubject() != null) {
            subjectBuilder.append(prefHelper.getSettingsConfiguration().getEmailSubject());
        } else {
            subjectBuilder.append(SUBJECT);
        }
        // Example: no configured subject, member number 1042 and client name Main give "Bug Report
        // : 1042 at Main".
        subjectBuilder.append(" : ").append(logedinMember.getMemberNumber()).append(" at ").append(clientInfo.getClientName());
        subject = subjectBuilder.toString();
    }


    public Set<EmailRecipient> getEmailRecipients() {
        return emailRecipients;
    }

    public void setEmailRecipients(Set<EmailRecipient> emailRecipients) {
        this.emailRecipients = emailRecipients;
    }

    public Set<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(Set<Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBodyMessage() {
        return bodyMessage;
    }

    public void setBodyMessage(String bodyMessage) {
        this.bodyMessage = bodyMessage;
    }

    /**
     * Adds to whichever set is current, so after setAttachments the caller's own set is the one
     * that changes.
     */
    public void addAttachment(Attachment a) {
        attachments.add(a);
    }

    public void addAttachment(File f) {
        Attachment a = new Attachment(f);
        attachments.add(a);
    }
}
