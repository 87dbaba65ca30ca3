/*
 * Pushes a SideMenuItem to observers, marking the Observable changed first so that notifyObservers
 * delivers it.
 */
package com.normevo.miromarlbc.observables;

import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItem;

import java.util.Observable;

public class SideMenuObservable extends Observable {

    public void notifyOthers(SideMenuItem notifyValue) {
        setChanged();
        notifyObservers(notifyValue);
    }

}
