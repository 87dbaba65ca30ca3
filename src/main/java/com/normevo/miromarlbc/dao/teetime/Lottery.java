package com.normevo.miromarlbc.dao.teetime;

/**
 * The lottery a tee slot is held for, with its status text.
 */
public class Lottery {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
