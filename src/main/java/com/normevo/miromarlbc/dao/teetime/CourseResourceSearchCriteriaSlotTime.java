package com.normevo.miromarlbc.dao.teetime;

/**
 * Asks the server whether a caddie may be booked for a slot time.
 */
public class CourseResourceSearchCriteriaSlotTime {
}
