package com.normevo.miromarlbc.model;

/**
 * An answer to an event question, by the attendee it was given for (0 when it is for the
 * reservation as a whole).
 */
public class QuestionAnswer {
    private int questionId;
    private int eventAttendeeId;
    private String answer;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getEventAttendeeId() {
        return eventAttendeeId;
    }

    public void setEventAttendeeId(int eventAttendeeId) {
        this.eventAttendeeId = eventAttendeeId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
