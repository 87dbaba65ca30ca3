package com.normevo.miromarlbc.dao.events;

/**
 * A row of the dates strip (TeeTimeDatesBinder); the row shows what its layout defines.
 */
public class TempClass {
}
