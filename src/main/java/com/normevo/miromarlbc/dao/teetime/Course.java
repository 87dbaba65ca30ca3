package com.normevo.miromarlbc.dao.teetime;

/**
 * A golf course of the club, as listed on the tee sheet; selected is kept on the device.
 */
public class Course {
    private int courseId;
    private String courseName;
    private boolean selected;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
