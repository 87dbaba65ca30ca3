/*
 * Per-object persistence operations that DbOperations implements by reflecting over the object's
 * fields.
 */
package com.normevo.miromarlbc.dao.sqlitedb;

public  interface GenericDao<T> {
    public void save(T t);
    public T read(T t);
    public T create(T t);
    public T update(T t);
    public void delete(T t);
    public void deleteExtended(T t);
}
