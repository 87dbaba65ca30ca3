/*
 * Pushes an Intend to observers; the Eddystone beacon service uses it to pass on front-desk
 * check-in replies.
 */
package com.normevo.miromarlbc.observables;

import com.normevo.miromarlbc.dao.member.model.Intend;

import java.util.Observable;

public class IndentObservable extends Observable {

    public void notifyOthers(Intend notifyValue) {
        setChanged();
        notifyObservers(notifyValue);
    }

}
