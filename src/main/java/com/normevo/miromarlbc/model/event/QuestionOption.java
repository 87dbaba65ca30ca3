package com.normevo.miromarlbc.model.event;

/**
 * One choice of a single- or multi-select event question.
 */
public class QuestionOption {
    private int questionOptionId;
    private String option;

    public String getOption() {
        return option;
    }

    @Override
    public String toString() {
        return option;
    }
}
