/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.normevo.miromarlbc.dao;

public class CoreDataOperations
{
}
