package com.normevo.miromarlbc.dao.teetime;

/**
 * Asks the server for the earliest and latest times a lottery request may name.
 */
public class LotteryCriteria {
}
