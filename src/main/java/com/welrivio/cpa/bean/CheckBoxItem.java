/*
 * One question string with its list of CheckBoxs answers, stored by reference through plain
 * accessors.
 */
package com.welrivio.cpa.bean;

import java.util.List;

public class CheckBoxItem {

    public String question;
    /**
     * Null until set; getAnswer returns the stored list itself.
     */
    public List<CheckBoxs> answer;

    public List<CheckBoxs> getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(List<CheckBoxs> answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
