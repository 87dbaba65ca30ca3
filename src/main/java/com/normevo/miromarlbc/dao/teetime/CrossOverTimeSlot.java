package com.normevo.miromarlbc.dao.teetime;

/**
 * The crossover of a tee slot, named by its type of time slot.
 */
public class CrossOverTimeSlot {
    private String typeOfTimeSlot;

    public String getTypeOfTimeSlot() {
        return typeOfTimeSlot;
    }

    public void setTypeOfTimeSlot(String typeOfTimeSlot) {
        this.typeOfTimeSlot = typeOfTimeSlot;
    }
}
