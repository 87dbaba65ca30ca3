package com.normevo.miromarlbc.dao.teetime;

/**
 * Asks the server for the resources of a course.
 */
public class CourseResourceSearchCriteria {
}
