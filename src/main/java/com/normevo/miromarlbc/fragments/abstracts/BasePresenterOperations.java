/*
 * Empty marker type that the chat presenter contract extends.
 */
package com.normevo.miromarlbc.fragments.abstracts;

public interface BasePresenterOperations {
}
