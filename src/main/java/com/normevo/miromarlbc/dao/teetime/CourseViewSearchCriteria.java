package com.normevo.miromarlbc.dao.teetime;

/**
 * Asks the server for the tee sheet of a course on a date.
 */
public class CourseViewSearchCriteria {
    private int courseId;
    private String date;
    private int memberId;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
