/*
 * Orders seating counts by their available value in ascending order, so a sort puts the entries
 * with the fewest available seats first.
 */
package com.normevo.miromarlbc.utils;

import com.normevo.miromarlbc.model.event.EventSeatingCounts;

import java.util.Comparator;

public class SeatingCountsComparator  implements Comparator<EventSeatingCounts> {
    @Override
    public int compare(EventSeatingCounts count1, EventSeatingCounts count2) {
        return count1.getAvailable().compareTo(count2.getAvailable());
    }
}
