/*
 * Pushes a String to observers, calling setChanged first because notifyObservers delivers nothing
 * otherwise.
 */
package com.normevo.miromarlbc.observables;

import java.util.Observable;

public class BadgeCounterObservable extends Observable {

    public void notifyOthers(String notifyValue) {
        setChanged();
        notifyObservers(notifyValue);
    }

}
