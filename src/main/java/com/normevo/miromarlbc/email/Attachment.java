package com.normevo.miromarlbc.email;

import java.io.File;

/**
 * A file sent with an Email.
 */
public class Attachment {
    private File file;

    public Attachment(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
