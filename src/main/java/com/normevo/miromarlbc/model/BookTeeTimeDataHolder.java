package com.normevo.miromarlbc.model;

import com.normevo.miromarlbc.dao.teetime.Course;
import com.normevo.miromarlbc.dao.teetime.CourseViewTeeTime;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;

/**
 * What the tee sheet hands to the booking screen (kept on MainActivity while a booking is made):
 * the course, the sheet of the chosen date, the tapped time slot and the club's tee-time rules.
 */
public class BookTeeTimeDataHolder {

    private Course course;
    private CourseViewTeeTime courseViewTeeTime;
    private TimeSlotTeeTime timeSlotTeeTime;
    private TeeTimeProperties teeTimeProperties;

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public CourseViewTeeTime getCourseViewTeeTime() {
        return courseViewTeeTime;
    }

    public void setCourseViewTeeTime(CourseViewTeeTime courseViewTeeTime) {
        this.courseViewTeeTime = courseViewTeeTime;
    }

    public TimeSlotTeeTime getTimeSlotTeeTime() {
        return timeSlotTeeTime;
    }

    public void setTimeSlotTeeTime(TimeSlotTeeTime timeSlotTeeTime) {
        this.timeSlotTeeTime = timeSlotTeeTime;
    }

    public TeeTimeProperties getTeeTimeProperties() {
        return teeTimeProperties;
    }

    public void setTeeTimeProperties(TeeTimeProperties teeTimeProperties) {
        this.teeTimeProperties = teeTimeProperties;
    }
}
