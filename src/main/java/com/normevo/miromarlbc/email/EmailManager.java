/*
 * Turns an Email into an ACTION_SENDTO mailto intent and launches it through a system chooser.
 * getMailTo first sorts recipients by type into string-array extras. composeEmail then adds
 * subject, body text and at most one attachment before starting the chooser.
 */
package com.normevo.miromarlbc.email;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EmailManager {

    /**
     * A non-null messageBody goes into the subject extra in place of mailInfo's subject; body text
     * always comes from getBodyMessage(). No FLAG_ACTIVITY_NEW_TASK is added, so an Activity
     * context is expected.
     */
    public void composeEmail(Context context, Email mailInfo, String messageBody) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));
        Map<String, String[]> mailToMap;

        mailToMap = getMailTo(mailInfo.getEmailRecipients());
        for (Map.Entry<String, String[]> mapEntry : mailToMap.entrySet()) {
            intent.putExtra(mapEntry.getKey(), mapEntry.getValue());
        }

        String subject;
        if (messageBody == null) {
            subject = mailInfo.getSubject();
        } else {
            subject = messageBody;
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, mailInfo.getBodyMessage());

        // Only the first element from the set's iterator is attached; HashSet order is not fixed,
        // so with several attachments the one sent can vary.
        if (mailInfo.getAttachments() != null && mailInfo.getAttachments().size() > 0) {
            // The cast expects the default HashSet; a set of another class passed to
            // setAttachments makes it throw ClassCastException.
            HashSet<Attachment> attachmentSet = (HashSet<Attachment>) mailInfo.getAttachments();
            Attachment a = mailInfo.getAttachments().iterator().next();
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(a.getFile()));
        }
        intent = Intent.createChooser(intent, "Composing email...");
        context.startActivity(intent);
    }

    /**
     * Groups addresses into String arrays under EXTRA_EMAIL, EXTRA_CC and EXTRA_BCC; reply-to and
     * unknown types are dropped, and an empty group adds no key. Example: TO a, CC b, CC c give
     * EXTRA_EMAIL [a] and EXTRA_CC [b, c], CC order following set iteration.
     */
    private Map<String, String[]> getMailTo(Set<EmailRecipient> emailRecipients) {
        Map<String, String[]> mailToMap = new HashMap<>();
        List<String> mailToTo = new ArrayList<>();
        List<String> mailToCC = new ArrayList<>();
        List<String> mailToBCC = new ArrayList<>();

        for (EmailRecipient emailRecipient : emailRecipients) {
            switch (emailRecipient.getToType()) {
                case EmailRecipient.TO_TYPE_TO:
                    mailToTo.add(emailRecipient.getEmailAddress());
                    break;
                case EmailRecipient.TO_TYPE_CC:
                    mailToCC.add(emailRecipient.getEmailAddress());
                    break;
                case EmailRecipient.TO_TYPE_BCC:
                    mailToBCC.add(emailRecipient.getEmailAddress());
                    break;
                case EmailRecipient.TO_TYPE_REPLY_TO:
                    break;
            }
        }

        if (mailToTo.size() > 0) {
            mailToMap.put(Intent.EXTRA_EMAIL, mailToTo.toArray(new String[0]));
        }
        if (mailToCC.size() > 0) {
            mailToMap.put(Intent.EXTRA_CC, mailToCC.toArray(new String[0]));
        }
        if (mailToBCC.size() > 0) {
            mailToMap.put(Intent.EXTRA_BCC, mailToBCC.toArray(new String[0]));
        }
        return mailToMap;
    }
}
