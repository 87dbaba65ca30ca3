package com.normevo.miromarlbc.dao.bugreport;

/**
 * A problem report sent from the app: what the member typed, the club's address for the reply and
 * a trace naming the club, the member and the app's version.
 */
public class BugReport {
    private String subject;
    private String description;
    private String email;
    private String trace;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }
}
