package com.normevo.miromarlbc.dao.teetime;

/**
 * Asks the server for the tee sheet of a course on a date.
 */
public class CourseViewSearchCriteria {
}
