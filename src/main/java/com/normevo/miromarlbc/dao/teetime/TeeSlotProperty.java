package com.normevo.miromarlbc.dao.teetime;

/**
 * A member rule of a tee slot that the server reports as still open.
 */
public class TeeSlotProperty {
}
