/*
 * Holds a question as the server sends it, plus the answer state a screen fills in. The answer can
 * be free text with selectedText, a single choice by index, or several choices by index and text.
 * The two selection lists are created empty with each object and have no setters, so callers add
 * to and remove from the lists the getters return.
 */
package com.normevo.miromarlbc.dao.events;

import com.normevo.miromarlbc.model.event.QuestionOption;

import java.util.ArrayList;

/**
 * A question of an event's questionnaire, asked once per reservation (questionFor 0) or once per
 * attendee (questionFor 1), with the member's answer as the questionnaire screen collects it.
 */
public class Question {
    private int questionId;
    private String question;
    private String questionType;
    /**
     * Kept as a plain int; this class gives its values no meaning.
     */
    private int questionStatus;
    private int questionFor;
    private boolean questionMandatory;
    private ArrayList<QuestionOption> questionOptions;
    /**
     * Ties the answer to one attendee when the question is asked once per attendee.
     */
    private int eventAttendeeId;
    private String name;
    private String answer;
    private String selectedText;
    /**
     * -1 marks that no option is chosen. Index 0 is the first entry of questionOptions, so picking
     * the third option stores 2.
     */
    private int singleSelectedIndex = -1;
    /**
     * multiSelection holds option indexes and multiSelectedOptions holds their texts. Because they
     * are separate lists, code must add to and remove from both to keep them in step; picking
     * options 0 and 2 gives [0, 2] here and the two matching texts in the other list.
     */
    private ArrayList<Integer> multiSelection = new ArrayList<>();
    private ArrayList<String> multiSelectedOptions = new ArrayList<>();

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    public int getQuestionFor() {
        return questionFor;
    }

    public void setQuestionFor(int questionFor) {
        this.questionFor = questionFor;
    }

    public boolean isQuestionMandatory() {
        return questionMandatory;
    }

    public void setQuestionMandatory(boolean questionMandatory) {
        this.questionMandatory = questionMandatory;
    }

    public ArrayList<QuestionOption> getQuestionOptions() {
        return questionOptions;
    }

    public void setQuestionOptions(ArrayList<QuestionOption> questionOptions) {
        this.questionOptions = questionOptions;
    }

    public int getEventAttendeeId() {
        return eventAttendeeId;
    }

    public void setEventAttendeeId(int eventAttendeeId) {
        this.eventAttendeeId = eventAttendeeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getSelectedText() {
        return selectedText;
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    public int getSingleSelectedIndex() {
        return singleSelectedIndex;
    }

    public void setSingleSelectedIndex(int singleSelectedIndex) {
        this.singleSelectedIndex = singleSelectedIndex;
    }

    public ArrayList<Integer> getMultiSelection() {
        return multiSelection;
    }

    public ArrayList<String> getMultiSelectedOptions() {
        return multiSelectedOptions;
    }
}
