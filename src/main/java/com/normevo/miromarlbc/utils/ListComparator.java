package com.normevo.miromarlbc.utils;

import com.normevo.miromarlbc.model.User;

import java.util.Comparator;

/**
 * Custom implement of comparator. This compares two list items using names.
 *
 */
public class ListComparator implements Comparator<User> {

    @Override
    public int compare(User lhs, User rhs) {
        return lhs.getName().compareToIgnoreCase(rhs.getName());
    }
}
