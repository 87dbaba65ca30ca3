package com.normevo.miromarlbc.dao.statement;

/**
 * A credit book of the member, passed on as JSON to the credit-book screen.
 */
public class MemberCreditBook {
}
