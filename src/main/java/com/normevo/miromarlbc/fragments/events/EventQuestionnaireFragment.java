/*
 * Builds a scrolling questionnaire for an event reservation: questions that concern the
 * reservation appear once, and each attendee-level question is copied once per attendee, with
 * answers already given filled in. onCreate parses three JSON arguments, then expands them with
 * createQuestionsForAll and createQuestionAnswersForAll. onViewCreated passes each question to
 * handleQuestion, which adds a header and picks a text, single-select or multi-select row builder.
 * Answers are kept on the Question objects themselves as typed text, a selected option index or a
 * list of indexes; each option's check image id is set to the option's position. The top bar's
 * Finish action checks mandatory questions, turns indexes into option text in loadProperData, and
 * passes the list to the callback before going back.
 */
package com.normevo.miromarlbc.fragments.events;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.events.Question;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.QuestionAnswer;
import com.normevo.miromarlbc.model.event.EventAttendee;
import com.normevo.miromarlbc.model.event.QuestionOption;
import com.normevo.miromarlbc.utils.Utilities;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Acts as its own touch listener on the scroll view, the container and every option row, so a
 * press anywhere hides the keyboard; its onClick does nothing.
 */
public class EventQuestionnaireFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {


    @BindView(R.id.linParent)
    LinearLayout linParentViewGroup;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * These start as the parsed arguments and are replaced in onCreate by the expanded lists.
     * After that, questions holds the reservation questions first and then the per-attendee
     * copies.
     */
    ArrayList<Question> questions = null;
    /**
     * Reservation answers come first, then the attendees' answer copies. The prefill loops take
     * the first matching entry, so this order decides which answer is shown.
     */
    ArrayList<QuestionAnswer> questionAnswers = null;
    ArrayList<EventAttendee> eventAttendees = null;

    /**
     * Taken from the system service in onCreate. The row builders use this inflater, not the one
     * passed to onCreateView.
     */
    LayoutInflater inflater;

    /**
     * Read from the target fragment in onCreate, so a value given earlier through setCallback is
     * overwritten.
     */
    OnReceivedCallBack callback;
    ArrayList<Question> questionsToSend;
    /**
     * Text shown as the top bar's right-hand action.
     */
    private final String QUESTIONNARE_FINISH_TEXT = "Finish";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionsToSend = new ArrayList<>();
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The target fragment must implement OnReceivedCallBack or this cast fails. With no target
        // fragment the callback is null, and Finish then validates but sends nothing.
        callback = ((OnReceivedCallBack) getTargetFragment());
        Gson gson = new Gson();
        // All three keys must be present in the arguments Bundle. newInstance attaches none, so
        // the caller has to supply them before the fragment is created.
        String strQuestion = getArguments().getString("event_questions");
        String strQuestionAnser = getArguments().getString("event_question_answers_reservation");
        String strEventAttendees = getArguments().getString("event_attendee");

        // The TypeToken subclasses keep the generic element type, so Gson builds lists of the
        // model classes rather than lists of maps.
        Type questionType = new TypeToken<ArrayList<Question>>() {
        }.getType();
        Type arrayListAnswerType = new TypeToken<ArrayList<QuestionAnswer>>() {
        }.getType();
        Type arrayListveAttendee = new TypeToken<ArrayList<EventAttendee>>() {
        }.getType();
        questions = gson.fromJson(strQuestion, questionType);
        questionAnswers = gson.fromJson(strQuestionAnser, arrayListAnswerType);
        eventAttendees = gson.fromJson(strEventAttendees, arrayListveAttendee);
        // The order of these two calls matters. createQuestionsForAll writes a running local id
        // into each non-member attendee's memberId, and createQuestionAnswersForAll then reads
        // those ids to tag the attendees' answer copies. Swapping the calls would tag those
        // answers with the ids the attendees arrived with.
        questions = createQuestionsForAll(questions, eventAttendees);
        questionAnswers = createQuestionAnswersForAll(questionAnswers, eventAttendees);
    }

    /**
     * Flattens all answers into one list. The reservation answers come first as given, then, for
     * each attendee, a copy of each of their own answers tagged with that attendee's current
     * memberId. Attendees with a null answer list add nothing, and a null main list adds nothing.
     * Example: main [a1] and attendee X with [b1, b2] give [a1, b1', b2'].
     */
    private ArrayList<QuestionAnswer> createQuestionAnswersForAll(ArrayList<QuestionAnswer> questionAnswersMain, ArrayList<EventAttendee> eventAttendees) {
        ArrayList<QuestionAnswer> questionAnswers = new ArrayList<>();
        int index = 0;
        ArrayList<QuestionAnswer> questionsForTest = new ArrayList<>();
        ArrayList<QuestionAnswer> questionsForInterviewPerson = new ArrayList<>();
        for (EventAttendee eventAttendee : eventAttendees) {
            if(eventAttendee.getQuestionAnswersList()!=null) {
                for (QuestionAnswer question : eventAttendee.getQuestionAnswersList()) {
                    // The copy carries only the question id and the answer, so tagging it with the
                    // attendee id leaves the attendee's own answer objects unchanged.
                    QuestionAnswer questionCopy = createQuestionAnswerCopy(question);
                    questionCopy.setEventAttendeeId(eventAttendee.getMemberId());
                    questionsForInterviewPerson.add(questionCopy);
                }
            }
        }
        if(questionAnswersMain!=null) {
            for (QuestionAnswer question : questionAnswersMain) {
                questionsForTest.add(question);
            }
        }
        // index always equals the current list size here, so add(index, ...) simply appends,
        // keeping reservation answers ahead of attendee answers.
        for (QuestionAnswer question : questionsForTest) {
            questionAnswers.add(index, question);
            index++;
        }

        for (QuestionAnswer question : questionsForInterviewPerson) {
            questionAnswers.add(index, question);
            index++;
        }
        return  questionAnswers;
    }

    /**
     * Expands the question list. Questions with questionFor 0 are kept once, in source order,
     * ahead of everything else. Questions with questionFor 1 are copied once per attendee, in
     * attendee order, and each copy is tagged with that attendee's id and last name. Any other
     * questionFor value ends up in neither part. Example: questions [R, A], where R has 0 and A
     * has 1, with attendees [P, Q], give [R, A(P), A(Q)].
     */
    private ArrayList<Question> createQuestionsForAll(ArrayList<Question> questionsMain, ArrayList<EventAttendee> eventAttendees) {
        ArrayList<Question> questions = new ArrayList<>();
        int index = 0;
        ArrayList<Question> questionsForTest = new ArrayList<>();
        ArrayList<Question> questionsForInterviewPerson = new ArrayList<>();
        // Starts at 1 and advances once per attendee, system members included, so every copy of
        // one non-member carries the same id: with a system member first, the next non-member's
        // copies all get 2.
        int currentIndex=1;
        for (EventAttendee eventAttendee : eventAttendees) {
            // A copy is made for every question, but only copies with questionFor 1 are kept; the
            // others are discarded.
            for (Question question : questionsMain) {
                Question questionCopy = createQuestionCopy(question);
                if (questionCopy.getQuestionFor() == 1) {
                    // A system member keeps its own memberId. The else branch overwrites the
                    // attendee's memberId with the local id, and onViewCreated later compares that
                    // id to find the attendee's questions.
                    if(eventAttendee.getIsSystemMember()) {
                        questionCopy.setEventAttendeeId(eventAttendee.getMemberId());
                    }
                    else {
                        // attendees that are not system members get a running local id
                        eventAttendee.setMemberId(currentIndex);
                        questionCopy.setEventAttendeeId(currentIndex);
                    }
                    // Stores the last name on the copy, while the header built in handleQuestion
                    // uses getDisplayName instead.
                    questionCopy.setName(eventAttendee.getLastName());
                    questionsForInterviewPerson.add(questionCopy);
                }
            }
            currentIndex++;
        }

        for (Question question : questionsMain) {
            if (question.getQuestionFor() == 0) {
                // Reservation questions are the original parsed objects, not copies.
                questionsForTest.add(question);
            }
        }
        // As with answers, index tracks the list size, so both loops append: reservation questions
        // first, then attendee copies.
        for (Question question : questionsForTest) {
            questions.add(index, question);
            index++;
        }

        for (Question question : questionsForInterviewPerson) {
            questions.add(index, question);
            index++;
        }
        return questions;

    }

    /**
     * Copies only the question id and the answer text; the caller sets the attendee id.
     */
    private QuestionAnswer createQuestionAnswerCopy(QuestionAnswer question) {
        QuestionAnswer questionCopy = new QuestionAnswer();
        questionCopy.setQuestionId(question.getQuestionId());
        questionCopy.setAnswer(question.getAnswer());
        return questionCopy;
    }

    /**
     * Copies the question definition and its attendee id but not its selection state (selected
     * text, single index, multi-selection list), so each copy starts with the state a new Question
     * has.
     */
    private Question createQuestionCopy(Question question) {
        Question questionCopy = new Question();
        questionCopy.setQuestion(question.getQuestion());
        questionCopy.setQuestionId(question.getQuestionId());
        questionCopy.setQuestionType(question.getQuestionType());
        questionCopy.setQuestionStatus(question.getQuestionStatus());
        questionCopy.setQuestionMandatory(question.isQuestionMandatory());
        questionCopy.setQuestionOptions(question.getQuestionOptions());
        questionCopy.setQuestionFor(question.getQuestionFor());
        questionCopy.setEventAttendeeId(question.getEventAttendeeId());
        return questionCopy;
    }

    /**
     * Root view inflated in onCreateView.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_event_questionnaire, container, false);
        // Binding fills linParentViewGroup and scrollView, which initViews and handleQuestion need
        // in onViewCreated.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        ArrayList<Question> questionsThatAreForAttendees = new ArrayList<>();
        int reservationNum = 0;
        // Reservation questions are built first and numbered 0, 1, 2 and so on. handleQuestion
        // uses the 0 to put the "Questions for Reservation" header above only the first of them.
        for (Question q : questions) {
            if (q.getQuestionFor() == 1) {
                questionsThatAreForAttendees.add(q);
            } else {
                handleQuestion(q, null, reservationNum);
                reservationNum++;
            }
        }
        // Attendee questions are grouped by attendee, in attendee order. Each group is numbered
        // from 1, so its first question gets the attendee header. A question belongs to an
        // attendee when its eventAttendeeId equals that attendee's memberId, as set in
        // createQuestionsForAll. An attendee with no matching questions gets no header.
        for (EventAttendee ea : eventAttendees) {
            int currentNum = 1;
            for (Question q : questionsThatAreForAttendees) {
                if (q.getEventAttendeeId() == ea.getMemberId()) {
                    handleQuestion(q, ea, currentNum);
                    currentNum++;
                }
            }
        }
    }

    /**
     * A press on the scroll area or the container reaches onTouch and hides the keyboard.
     */
    private void initViews() {
        scrollView.setOnTouchListener(this);
        linParentViewGroup.setOnTouchListener(this);
    }

    /**
     * Adds one editable field whose text is mirrored into the question's selected text. The
     * prefill takes the first entry in questionAnswers that matches. When both attendee ids are
     * nonzero, the question id and the attendee id must both match; otherwise the question id
     * alone is enough.
     */
    private void addTextRow(final LinearLayout linChildParent, final Question question, ArrayList<QuestionOption> questionOptions, EventAttendee eventAttendee) {
        View view = inflater.inflate(R.layout.list_item_event_question_option_text_row, null);
        AnyEditTextView txtQuestionOption = (AnyEditTextView) view.findViewById(R.id.txtQuestionOption);
        themeManager.applyB1TextStyle(txtQuestionOption);
        txtQuestionOption.setTag(question);
        if (questionAnswers != null) {
            for (QuestionAnswer any : questionAnswers) {

                // Example: question 7 for attendee 2 with answers [(7, attendee 0, "A"), (7,
                // attendee 2, "B")]. The first entry has attendee id 0, so it falls to the id-only
                // branch, and "A" is shown.
                if (question.getEventAttendeeId() != 0 && any.getEventAttendeeId() != 0) {
                    if (any.getQuestionId() == question.getQuestionId() && question.getEventAttendeeId() == any.getEventAttendeeId()) {
                        // The text is set before the watcher is attached, so the watcher does not
                        // fire. That is why the prefill is also stored on the question directly,
                        // where validation can see it.
                        txtQuestionOption.setText(any.getAnswer());
                        question.setSelectedText(any.getAnswer());
                        break;
                    }
                } else if (any.getQuestionId() == question.getQuestionId()) {
                    txtQuestionOption.setText(any.getAnswer());
                    question.setSelectedText(any.getAnswer());
                    break;
                }
            }
        } else {
            // With no answer list the field starts empty, and the question's selected text is left
            // as it was.
            txtQuestionOption.setText("");
        }
        txtQuestionOption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input is stored as null, which validateQuestions treats as
                // unanswered. Any other input is stored untrimmed.
                String localValue = s.toString().trim();
                if (localValue.equalsIgnoreCase("")) {
                    question.setSelectedText(null);
                } else {
                    question.setSelectedText(s.toString());
                }
            }
        });

        linChildParent.addView(view);
    }

    /**
     * Builds one question row and its option rows. questionNum chooses the header: an attendee
     * with number 1 gets "Questions for" plus the attendee's name, number 0 gets the reservation
     * header, and every other row hides the header. Attendee groups start at 1 and reservation
     * questions at 0, so each group shows one header.
     */
    private void handleQuestion(final Question question, EventAttendee eventAttendee, int questionNum) {
        View view = inflater.inflate(R.layout.list_item_question_row, null);
        AnyTextView txtMemberName = (AnyTextView) view.findViewById(R.id.txtMemberName);
        if (eventAttendee != null && questionNum == 1) {
            themeManager.applyPrimaryFontColor(txtMemberName);
            themeManager.applyB1TextStyle(txtMemberName);
            themeManager.applySecondaryColor(txtMemberName);
            txtMemberName.setText("Questions for " + eventAttendee.getDisplayName());
        } else if (questionNum == 0) {
            themeManager.applyPrimaryFontColor(txtMemberName);
            themeManager.applyB1TextStyle(txtMemberName);
            themeManager.applySecondaryColor(txtMemberName);
            txtMemberName.setText("Questions for Reservation");
        } else {
            txtMemberName.setVisibility(View.GONE);
        }
        AnyTextView txtQuestion = (AnyTextView) view.findViewById(R.id.txtQuestion);
        ImageView viewSteric = (ImageView) view.findViewById(R.id.viewSteric);
        RelativeLayout linQuestion = (RelativeLayout) view.findViewById(R.id.linQuestion);
        txtQuestion.setText(question.getQuestion());
        if (question.isQuestionMandatory()) {
            viewSteric.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so question text lines up
            // whether or not the question is mandatory.
            viewSteric.setVisibility(View.INVISIBLE);
        }
        LinearLayout linChildParent = (LinearLayout) view.findViewById(R.id.linChildrens);
        themeManager.applyB1TextStyle(txtQuestion);
        themeManager.applyPrimaryFontColor(txtQuestion);
        themeManager.applyH2ViewStyle(linQuestion);
        String questionType = question.getQuestionType();
        // A type not listed here gets the question line with no inputs; validateQuestions also
        // lets such types pass.
        switch (questionType) {
            case "text":
            case "textbox":
                addTextRow(linChildParent, question, question.getQuestionOptions(), eventAttendee);
                break;
            case "singleSelect":
                addSingleSelectRows(linChildParent, question, question.getQuestionOptions(), eventAttendee);
                break;
            case "multiSelect":
                addMultiSelectRows(linChildParent, question, question.getQuestionOptions(), eventAttendee);
                break;

        }
        // Rows are appended in call order, so the loop order in onViewCreated is the order on
        // screen.
        linParentViewGroup.addView(view);
    }

    /**
     * Adds one row per option. Each check image's id is set to the option's position, and that id
     * is what gets compared with the question's singleSelectedIndex.
     */
    private void addSingleSelectRows(final LinearLayout linChildParent, final Question question, ArrayList<QuestionOption> questionOptions, EventAttendee eventAttendee) {
        int i = 0;
        for (QuestionOption s : questionOptions) {
            View view = inflater.inflate(R.layout.list_item_event_question_option_single_select_row, null);
            // A press on the row reaches onTouch and hides the keyboard before any click.
            view.setOnTouchListener(this);
            AnyTextView txtQuestionOption = (AnyTextView) view.findViewById(R.id.txtQuestionOption);
            txtQuestionOption.setText(s.getOption());
            View viewDivider = view.findViewById(R.id.viewDivider);
            themeManager.applyDividerColor(viewDivider);
            final ImageView chkQuestionOptionAnyTextView = (ImageView) view.findViewById(R.id.chkQuestionOption);
            chkQuestionOptionAnyTextView.setId(i);
            txtQuestionOption.setTag(question);
            themeManager.applyB1TextStyle(txtQuestionOption);

            themeManager.applyIconsColorFilter(chkQuestionOptionAnyTextView,theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            txtQuestionOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the option that is already selected does nothing, and there is no
                    // way to clear a choice, so once answered the question stays answered.
                    if (chkQuestionOptionAnyTextView.getId() != question.getSingleSelectedIndex()) {
                        chkQuestionOptionAnyTextView.setVisibility(View.VISIBLE);
                        question.setSingleSelectedIndex(chkQuestionOptionAnyTextView.getId());
                        setImageResource(chkQuestionOptionAnyTextView, R.drawable.ic_white_tick_small);
                        // Called after the new index is recorded, so every tick in this container
                        // except the chosen one is hidden.
                        unSelectAll(linChildParent, question);
                    }
                }
            });
            // Same handling on the image, so clicking either the text or the tick selects the
            // option.
            chkQuestionOptionAnyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkQuestionOptionAnyTextView.getId() != question.getSingleSelectedIndex()) {
                        chkQuestionOptionAnyTextView.setVisibility(View.VISIBLE);
                        question.setSingleSelectedIndex(chkQuestionOptionAnyTextView.getId());
                        setImageResource(chkQuestionOptionAnyTextView, R.drawable.ic_white_tick_small);
                        unSelectAll(linChildParent, question);
                    }
                }
            });

            i++;
            linChildParent.addView(view);
        }
        // selectedIndex counts the options passed before the match. Example: options [Yes, No,
        // Maybe] with answer "no": Yes fails, so the count becomes 1; No matches, so index 1 is
        // selected, ticked, and the others are hidden. If no option matches, nothing is selected.
        int selectedIndex = 0;
        if (questionAnswers != null) {
            for (QuestionAnswer any : questionAnswers) {
                // Uses the same matching rule as addTextRow: the attendee id must match only when
                // both ids are nonzero.
                if (question.getEventAttendeeId() != 0 && any.getEventAttendeeId() != 0) {
                    if (any.getQuestionId() == question.getQuestionId() && question.getEventAttendeeId() == any.getEventAttendeeId()) {
                        for (QuestionOption questionOption : questionOptions) {
                            if (any.getAnswer().equalsIgnoreCase(questionOption.getOption())) {
                                question.setSingleSelectedIndex(selectedIndex);
                                select(linChildParent, question);
                                unSelectAll(linChildParent, question);
                                break;
                            } else {
                                selectedIndex++;
                            }
                        }
                        // Stops after the first matching answer, even when none of the options
                        // matched its text.
                        break;
                    }
                } else if (any.getQuestionId() == question.getQuestionId()) {
                    for (QuestionOption questionOption : questionOptions) {
                        if (any.getAnswer().equalsIgnoreCase(questionOption.getOption())) {
                            question.setSingleSelectedIndex(selectedIndex);
                            select(linChildParent, question);
                            unSelectAll(linChildParent, question);
                            break;
                        } else {
                            selectedIndex++;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Expects each child to be a LinearLayout whose first child is a LinearLayout holding
     * txtQuestionOption, with the check image at position 1; any other row layout fails these
     * casts. Within rows whose tagged question has the same id, it hides every image whose id
     * differs from the selected index.
     */
    public void unSelectAll(LinearLayout linChildParent, Question question) {
        int i = 0;
        int childNum = linChildParent.getChildCount();
        while (i < childNum) {
            LinearLayout child = (LinearLayout) linChildParent.getChildAt(i);
            LinearLayout chk = (LinearLayout) child.getChildAt(0);
            AnyTextView txt = (AnyTextView) chk.findViewById(R.id.txtQuestionOption);
            ImageView image = (ImageView) chk.getChildAt(1);
            if (txt.getTag() != null) {
                Question q = (Question) txt.getTag();
                if (question.getQuestionId() == q.getQuestionId()) {
                    if (image.getId() != question.getSingleSelectedIndex()) {
                        image.setVisibility(View.GONE);
                    }
                }
            }
            i++;
        }
    }

    /**
     * Walks the same row structure as unSelectAll and shows the tick on the image whose id equals
     * the selected index. Setting the index again stores the same value.
     */
    public void select(LinearLayout linChildParent, Question question) {

        int i = 0;
        int childNum = linChildParent.getChildCount();
        while (i < childNum) {
            LinearLayout child = (LinearLayout) linChildParent.getChildAt(i);
            LinearLayout chk = (LinearLayout) child.getChildAt(0);
            AnyTextView txt = (AnyTextView) chk.findViewById(R.id.txtQuestionOption);
            ImageView image = (ImageView) chk.getChildAt(1);
            if (txt.getTag() != null) {
                Question q = (Question) txt.getTag();
                if (question.getQuestionId() == q.getQuestionId()) {
                    if (image.getId() == question.getSingleSelectedIndex()) {
                        image.setVisibility(View.VISIBLE);
                        question.setSingleSelectedIndex(image.getId());
                        setImageResource(image, R.drawable.ic_white_tick_small);
                    }

                }
            }
            i++;
        }
    }


    /**
     * Adds one checkbox row per option. multiSelection holds the positions of the checked options,
     * and each tap on an option's text or image toggles that option's position in the list.
     */
    private void addMultiSelectRows(final LinearLayout linChildParent, final Question question, ArrayList<QuestionOption> questionOptions, EventAttendee eventAttendee) {
        int i = 0;
        for (QuestionOption s : questionOptions) {
            View view = inflater.inflate(R.layout.list_item_event_question_option_multi_select_row, null);
            view.setOnTouchListener(this);
            AnyTextView txtQuestionOption = (AnyTextView) view.findViewById(R.id.txtQuestionOption);
            txtQuestionOption.setText(s.getOption());
            final ImageView chkQuestionOptionAnyTextView = (ImageView) view.findViewById(R.id.chkQuestionOption);
            View viewDivider = view.findViewById(R.id.viewDivider);
            themeManager.applyDividerColor(viewDivider);
            chkQuestionOptionAnyTextView.setId(i);
            txtQuestionOption.setTag(question);
            themeManager.applyB1TextStyle(txtQuestionOption);
            themeManager.applyIconsColorFilter(chkQuestionOptionAnyTextView, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            txtQuestionOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (question.getMultiSelection().contains(chkQuestionOptionAnyTextView.getId())) {
                        // The scan finds where the id sits in the list so that remove(int) removes
                        // that entry; passing the id itself to remove would be treated as a
                        // position.
                        for (int i = 0; i < question.getMultiSelection().size(); i++) {
                            if (question.getMultiSelection().get(i) == chkQuestionOptionAnyTextView.getId()) {
                                question.getMultiSelection().remove(i);
                                break;
                            }
                        }
                        setImageResource(chkQuestionOptionAnyTextView, R.drawable.ic_check_box_un_checked);
                    } else {
                        question.getMultiSelection().add(chkQuestionOptionAnyTextView.getId());
                        setImageResource(chkQuestionOptionAnyTextView, R.drawable.ic_check_box_check);
                    }
                }
            });
            chkQuestionOptionAnyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (question.getMultiSelection().contains(chkQuestionOptionAnyTextView.getId())) {
                        for (int i = 0; i < question.getMultiSelection().size(); i++) {
                            if (question.getMultiSelection().get(i) == chkQuestionOptionAnyTextView.getId()) {
                                question.getMultiSelection().remove(i);
                                break;
                            }
                        }
                        setImageResource(chkQuestionOptionAnyTextView, R.drawable.ic_check_box_un_checked);
                    } else {
                        question.getMultiSelection().add(chkQuestionOptionAnyTextView.getId());
                        setImageResource(chkQuestionOptionAnyTextView, R.drawable.ic_check_box_check);
                    }
                }
            });
            i++;
            linChildParent.addView(view);
        }

        // The stored answer is split on commas, and each part is compared with the option text
        // ignoring case but without trimming, so "Red, Blue" leaves " Blue" unmatched. Example:
        // options [Red, Green, Blue] with "blue,red" give multiSelection [0, 2], in option order.
        if (questionAnswers != null) {
            for (QuestionAnswer any : questionAnswers) {
                if (question.getEventAttendeeId() != 0 && any.getEventAttendeeId() != 0) {
                    if (any.getQuestionId() == question.getQuestionId() && question.getEventAttendeeId() == any.getEventAttendeeId()) {

                        for (QuestionOption s : questionOptions) {
                            String[] anserSplit = any.getAnswer().split(",");
                            for (String str : anserSplit) {
                                if (str.equalsIgnoreCase(s.getOption())) {
                                    question.getMultiSelection().add(getIndexOfAnswer(question, str));
                                    // Redraws the checked boxes after each addition.
                                    selectMultiText(linChildParent, question);
                                    break;
                                }
                            }

                        }
                        break;
                    }
                } else if (any.getQuestionId() == question.getQuestionId()) {

                    for (QuestionOption s : questionOptions) {
                        String[] anserSplit = any.getAnswer().split(",");
                        for (String str : anserSplit) {
                            if (str.equalsIgnoreCase(s.getOption())) {
                                question.getMultiSelection().add(getIndexOfAnswer(question, str));
                                selectMultiText(linChildParent, question);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns the position of the first option whose text equals str, ignoring case. It also
     * returns 0 for null input or no match, which cannot be told apart from the first option. The
     * callers here pass only parts that already matched an option.
     */
    private int getIndexOfAnswer(Question question, String str) {
        if (question == null || question.getQuestionOptions() == null || str == null) {
            return 0;
        }
        int i = 0;
        for (QuestionOption s : question.getQuestionOptions()) {
            if (s.getOption().equalsIgnoreCase(str)) {
                return i;
            }
            i++;
        }

        return 0;
    }

    /**
     * Walks the same row structure as unSelectAll and shows a checked box for each image whose id
     * is in multiSelection. It never unchecks rows that are not in the list.
     */
    public void selectMultiText(LinearLayout linChildParent, Question question) {
        int i = 0;

        int childNum = linChildParent.getChildCount();
        while (i < childNum) {
            LinearLayout child = (LinearLayout) linChildParent.getChildAt(i);
            LinearLayout chk = (LinearLayout) child.getChildAt(0);
            AnyTextView txt = (AnyTextView) chk.findViewById(R.id.txtQuestionOption);
            ImageView image = (ImageView) chk.getChildAt(1);
            if (txt.getTag() != null) {
                Question q = (Question) txt.getTag();
                if (question.getQuestionId() == q.getQuestionId()) {
                    if (question.getMultiSelection().contains(image.getId())) {
                        image.setVisibility(View.VISIBLE);
                        setImageResource(image, R.drawable.ic_check_box_check);
                    }
                }
            }
            i++;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes this class's simple name to the base class's bottom menu handling.
        handleBottomMenu(EventQuestionnaireFragment.class.getSimpleName());
    }

    /**
     * Attaches no arguments or target fragment; onCreate needs both, so the caller has to set
     * them.
     */
    public static BaseFragment newInstance() {
        EventQuestionnaireFragment fragment = new EventQuestionnaireFragment();
        return fragment;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard so it does not stay open after the questionnaire's views are gone.
        Utilities.hideKeyboard(getActivity());
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);

        // The right-hand icon is hidden and the Finish text takes its place.
        customTopBar.hideRightIcon();
        customTopBar.setRightMenuTextViewClickListener(QUESTIONNARE_FINISH_TEXT, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation runs first and shows its own dialog on failure. On success, and only
                // with a callback present, the converted list is sent with code 0 and the screen
                // goes back; with no callback the screen stays.
                if (validateQuestions(questions)) {
                    if (getCallback() != null) {
                        getCallback().onReceived(loadProperData(questions), 0);
                        onBackPressed();
                    }
                }

            }
        });
        customTopBar.setTitle("Questionnaire");
    }

    /**
     * Converts the selection state to text in place and returns the same list. multiSelect
     * rebuilds multiSelectedOptions in selection order: [2, 0] over [Red, Green, Blue] gives
     * [Blue, Red]. singleSelect writes the chosen option's text, or "" for -1. Text and textbox
     * questions keep the text typed into them.
     */
    private ArrayList<Question> loadProperData(ArrayList<Question> questions) {
        for (Question q : questions) {
            switch (q.getQuestionType()) {
                case "multiSelect":
                    q.getMultiSelectedOptions().clear();
                    for (int i = 0; i < q.getMultiSelection().size(); i++) {
                        q.getMultiSelectedOptions().add(q.getQuestionOptions().get(q.getMultiSelection().get(i)).getOption());
                    }
                    break;
                case "singleSelect":
                    if (q.getSingleSelectedIndex() != -1) {
                        q.setSelectedText(q.getQuestionOptions().get(q.getSingleSelectedIndex()).getOption());
                    } else {
                        q.setSelectedText("");
                    }
                    break;
                case "text":
                    break;
            }
        }

        return questions;
    }

    /**
     * Checks every mandatory question without stopping early, then shows one dialog if any failed.
     * Unanswered means index -1 for singleSelect, an empty list for multiSelect, and null or blank
     * text for text types. Optional questions and unknown types never block.
     */
    private boolean validateQuestions(ArrayList<Question> questions) {
        boolean isValidated = true;
        for (Question q : questions) {
            if (q.isQuestionMandatory()) {
                switch (q.getQuestionType()) {
                    case "multiSelect":
                        if (q.getMultiSelection().isEmpty()) {
                            isValidated = false;
                        }
                        break;
                    case "singleSelect":
                        if (q.getSingleSelectedIndex() == -1) {
                            isValidated = false;
                        }
                        break;
                    case "text":
                    case "textbox":
                        if (q.getSelectedText() == null || q.getSelectedText().trim().isEmpty()) {
                            isValidated = false;
                        }
                        break;
                }
            }
        }
        if (!isValidated) {
            showInfoDialog("Please answer to all mandatory(*) questions.");
        }
        return isValidated;
    }

    /**
     * Shows a ConfirmationDialog tagged with its class name.
     */
    public void showDialog() {
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.show(getActivity().getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }


    public OnReceivedCallBack getCallback() {
        return callback;
    }

    /**
     * A callback set before onCreate is replaced by the target fragment there.
     */
    public void setCallback(OnReceivedCallBack callback) {
        this.callback = callback;
    }

    /**
     * Acts only on ACTION_DOWN and returns false, so the touch still goes on to scrolling and
     * click handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Utilities.hideKeyboard(getActivity());
        }
        return false;
    }

    /**
     * Left empty: listeners are attached in initViews and while option rows are built.
     */
    @Override
    protected void setEventListeners() {

    }

    /**
     * Left empty: styling is applied to each view through themeManager as the rows are built.
     */
    @Override
    protected void applyFragmentTheme() {

    }
}
