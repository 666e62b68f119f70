package com.caltazo.solnonia.models;

/**
 * Progress figures of a career: credits and subjects, mandatory, optional and elective, taken
 * (in progress or done) and in all, with the percentages worked out from them.
 */
public class AvanceCarrera {
    /** 2 when the progress is credit-based, else subject-based. */
    public int mode;
    /**
     * Null until assigned; whoever fills it sets its length.
     */
    public float[] levelProgress;

    /**
     * Counts are floats so percentages divide without integer truncation; a zero total gives NaN
     * or infinity.
     */
    public float currentSubjects;
    public float doneSubjects;
    public float currentCredits;
    public float doneCredits;

    public float mandatoryCredits;
    public float mandatoryCreditsTaken;
    public float optionalCredits;
    public float optionalCreditsTaken;
    public float optionalCreditsCounted;
    public float electiveCreditsTaken;
    public float creditsCounted;

    public float mandatorySubjects;
    public float mandatorySubjectsTaken;
    public float optionalSubjects;
    public float optionalSubjectsTaken;
    public float optionalSubjectsCounted;
    public float electiveSubjects;
    public float electiveSubjectsTaken;
    public float subjectsCounted;

    public float subjectProgress;
    public float creditProgress;
    public float overall;
}
