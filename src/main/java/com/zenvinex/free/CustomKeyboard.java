/*
 * Replaces the system soft keyboard with an on-screen KeyboardView inside a host Activity and
 * routes its key codes into whichever plain EditText has focus. The constructor binds the view,
 * its key layout and the listener, and registerEditText is then called once per field so that
 * focus, click and touch show this keyboard instead of the system one. onKey edits text, moves the
 * cursor or moves focus between fields by direction. After a directional move or a touch it writes
 * a position label onto the btnrozv button, derived from the field's view id. showCustomKeyboard
 * and the two hide methods swap visibility between the keyboard and the llHidden group.
 */
package com.zenvinex.free;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Holds the keyboard view, host activity and label button shared by the listener and the show/hide
 * methods; btnrozv is assigned only in onKey and registerEditText, so hideCustomKeyboard needs one
 * of those to have run first.
 */
class CustomKeyboard {

    private KeyboardView mKeyboardView;
    private Activity mHostActivity;
    Button btnrozv;


    int n;
        /**
         * Anonymous listener that interprets every key code the KeyboardView reports; only onKey
         * does any work.
         */
        private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {

        // Custom codes for cursor, focus and clear keys; a key in the layout passed to the
        // constructor reaches these branches only by emitting the same code, otherwise the default
        // branch inserts it as a character.
        public final static int CodePrev   = 55000;
        public final static int CodeAllLeft = 55001;
        // Пользовательская дополнительная клавиша (стрелка влево)
        public final static int CodeLeft   = 55002;
        public final static int CodeRight   = 55003;
        public final static int CodeAllRight  = 55004;
        public final static int CodeNext   = 55005;
        public final static int CodeClear  = 55006;
        // Cancel and delete reuse the framework Keyboard constants rather than custom values.
        public final static int CodeCancel = Keyboard.KEYCODE_CANCEL;
        public final static int CodeDelete = Keyboard.KEYCODE_DELETE;


        // These arrive through onKey like any other key; the swipeLeft and related callbacks below
        // are empty, so gestures on the view itself do nothing.
        public final static int CodeSwipeLeft = 55010;
        public final static int CodeSwipeDown = 55011;
        public final static int CodeSwipeRight = 55012;
        public final static int CodeSwipeUp = 55013;


        @Override
        public void onKey(int primaryCode, int[] keyCodes) {

            // Feedback plays before the focus check, so a press sounds and vibrates even when no
            // EditText is focused and the key is then ignored.
            playClick(primaryCode);
            // Looked up on every key so btnrozv is set before any branch below writes to it.
            btnrozv = mHostActivity.findViewById(R.id.btnrozv);
            View focusCurrent = mHostActivity.getWindow().getCurrentFocus();
            // The getClass comparison accepts only an exact EditText instance, so fields of an
            // EditText subclass get no input from this keyboard.
            if( focusCurrent == null || focusCurrent.getClass() != EditText.class ) return;
            EditText edittext = (EditText) focusCurrent;
            Editable editable = edittext.getText();

            // Only the selection start is used: with a range selected, typing inserts at its start
            // and delete removes the character before it, leaving the range in place.
            int start = edittext.getSelectionStart();


            if (primaryCode == CodeCancel) {
                btnrozv.setText("=");
                hideCustomKeyboard();
            }
            else if( primaryCode == CodeDelete ) {
                // Removes one character before the cursor, e.g. text "abc" with cursor at 2
                // becomes "ac"; at position 0 nothing happens.
                if( editable!=null && start > 0 ) editable.delete(start - 1, start);
            }
            else if( primaryCode == CodeClear ) {
                if( editable!=null ) editable.clear();
            }
            else if( primaryCode == CodeLeft ) {
                if( start > 0 ) {
                    edittext.setSelection(start - 1);
                }
            }
            else if( primaryCode == CodeRight ) {
                // Bounded by the text length so setSelection never receives an index past the end.
                if (start < edittext.length()) {
                    edittext.setSelection(start + 1);
                }
            }
            else if( primaryCode == CodeAllLeft ) {
                edittext.setSelection(0);
            }
            else if( primaryCode == CodeAllRight ) {
                edittext.setSelection(edittext.length());
            }
            else if( primaryCode == CodePrev ) {
                // Prev and Next move focus to the nearest field left or right without touching the
                // btnrozv label, unlike the swipe codes.
                View focusNew= edittext.focusSearch(View.FOCUS_LEFT);
                if( null != focusNew )
                    focusNew.requestFocus();
            }
            else if( primaryCode == CodeNext ) {
                View focusNew= edittext.focusSearch(View.FOCUS_RIGHT);
                if( null != focusNew )
                    focusNew.requestFocus();
            }
            else if( primaryCode == CodeSwipeLeft ){
                // Relabels btnrozv from the target's view id before requesting focus; the
                // resulting focus change calls hideCustomKeyboardKeepLabel then
                // showCustomKeyboard, and neither alters this label.
                View focusNew= edittext.focusSearch(View.FOCUS_LEFT);
                if( null != focusNew ) {
                    final int idFocusNew = focusNew.getId();
                    // Ids above 100 yield only a column, the last digit: above 1000 (e.g. 1004)
                    // the label is KeyboardSupply with KeyBoardLine 4, otherwise (e.g. 205)
                    // KeyboardConsumers with KeyBoardColumn 5.
                    if (idFocusNew>100){
                        final int col = idFocusNew % 10;
                        btnrozv.setTextSize(10);
                        if (idFocusNew > 1000 ){

                            btnrozv.setText(mHostActivity.getString(R.string.KeyboardSupply)+"\n"+mHostActivity.getString(R.string.KeyBoardLine) +col);
                        }
                        else {

                            btnrozv.setText(mHostActivity.getString(R.string.KeyboardConsumers)+"\n"+mHostActivity.getString(R.string.KeyBoardColumn)+col);
                        }
                    }
                    else {
                        final int line = (idFocusNew / 10) % 10;
                        final int col = idFocusNew % 10;
                        btnrozv.setTextSize(10);
                        btnrozv.setText(mHostActivity.getString(R.string.KeyBoardLine) + line + "\n" + mHostActivity.getString(R.string.KeyBoardColumn) + col);
                    }
                    focusNew.requestFocus();
                }
            }
            else if( primaryCode == CodeSwipeRight ){
                // Same labelling as the left swipe, but searching to the right.
                View focusNew= edittext.focusSearch(View.FOCUS_RIGHT);
                if( null != focusNew ) {
                    final int idFocusNew = focusNew.getId();
                    if (idFocusNew>100){
                        final int col = idFocusNew % 10;
                        btnrozv.setTextSize(10);
                        if (idFocusNew > 1000 ){

                            btnrozv.setText(mHostActivity.getString(R.string.KeyboardSupply)+"\n"+mHostActivity.getString(R.string.KeyBoardLine) +col);
                        }
                        else {

                            btnrozv.setText(mHostActivity.getString(R.string.KeyboardConsumers)+"\n"+mHostActivity.getString(R.string.KeyBoardColumn)+col);
                        }
                    }
                    else {
                        final int line = (idFocusNew / 10) % 10;
                        final int col = idFocusNew % 10;
                        btnrozv.setTextSize(10);
                        btnrozv.setText(mHostActivity.getString(R.string.KeyBoardLine) + line + "\n" + mHostActivity.getString(R.string.KeyBoardColumn) + col);
                    }
                    focusNew.requestFocus();
                }
            }

            else if( primaryCode == CodeSwipeDown ){
                final int idFocusNew = edittext.getId();
                // Unlike the other swipes, this test uses the current field's id: a field with id
                // from 100 to 1000 inclusive never moves down, while others search downward and
                // label the target by the same digit rules.
                if ((idFocusNew<100) || (idFocusNew>1000))
                {
                    View focusNew = edittext.focusSearch(View.FOCUS_DOWN);
                    if (focusNew != null) {

                        final int idFocusNew2 = focusNew.getId();

                        if (idFocusNew2 > 100) {
                            final int col2 = idFocusNew2 % 10;

                            btnrozv.setTextSize(10);
                            if (idFocusNew2 > 1000) {

                                btnrozv.setText(mHostActivity.getString(R.string.KeyboardSupply) + "\n" + mHostActivity.getString(R.string.KeyBoardLine) + col2);
                            } else {

                                btnrozv.setText(mHostActivity.getString(R.string.KeyboardConsumers) + "\n" + mHostActivity.getString(R.string.KeyBoardColumn) + col2);
                            }
                        } else {
                            final int line2 = (idFocusNew2 / 10) % 10;
                            final int col2 = idFocusNew2 % 10;
                            btnrozv.setTextSize(10);
                            btnrozv.setText(mHostActivity.getString(R.string.KeyBoardLine) + line2 + "\n" + mHostActivity.getString(R.string.KeyBoardColumn) + col2);
                        }
                        focusNew.requestFocus();
                    }
                }

            }
            else if( primaryCode == CodeSwipeUp ) {
                // Moves up with no restriction on the current id, labelling the target as the left
                // swipe does.
                View focusNew= edittext.focusSearch(View.FOCUS_UP);
                if( null != focusNew ) {
                    final int idFocusNew = focusNew.getId();
                    if (idFocusNew>100){
                        final int col = idFocusNew % 10;
                        btnrozv.setTextSize(10);
                        if (idFocusNew > 1000 ){

                            btnrozv.setText(mHostActivity.getString(R.string.KeyboardSupply)+"\n"+mHostActivity.getString(R.string.KeyBoardLine) +col);
                        }
                        else {

                            btnrozv.setText(mHostActivity.getString(R.string.KeyboardConsumers)+"\n"+mHostActivity.getString(R.string.KeyBoardColumn)+col);
                        }
                    }
                    else {
                        final int line = (idFocusNew / 10) % 10;
                        final int col = idFocusNew % 10;
                        btnrozv.setTextSize(10);
                        btnrozv.setText(mHostActivity.getString(R.string.KeyBoardLine) + line + "\n" + mHostActivity.getString(R.string.KeyBoardColumn) + col);
                    }

                    focusNew.requestFocus();
               }
            }
            else {
                // Any unmatched code is cast to a char and inserted at the cursor, e.g. 97 inserts
                // "a".
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }

        @Override public void onPress(int primaryCode) {
        }

        @Override public void onRelease(int primaryCode) {
        }

        @Override public void onText(CharSequence text) {
        }

        @Override public void swipeDown() {
        }

        @Override public void swipeLeft() {
        }

        @Override public void swipeRight() {
        }

        @Override public void swipeUp() {
        }
        };

    /**
     * Every key vibrates for 50 ms; only the sound varies with the code, and 32 is the space
     * character.
     */
    private void playClick(int keyCode){
        AudioManager am = (AudioManager)mHostActivity.getSystemService(Activity.AUDIO_SERVICE);
        Vibrator v = (Vibrator) mHostActivity.getSystemService(Activity.VIBRATOR_SERVICE);

        switch(keyCode){
            // KEYCODE_DONE and 10, a newline, both play the return sound.
            case Keyboard.KEYCODE_DONE :
            case 10:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
                v.vibrate(50);
                break;
            case 32:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
                v.vibrate(50);
                break;
            case Keyboard.KEYCODE_DELETE:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
                v.vibrate(50);
                break;
            default:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
                v.vibrate(50);
        }
    }

    /**
     * viewid locates the KeyboardView and layoutid the key layout; llHidden is also looked up
     * here, so the activity must contain R.id.llHidden before the show and hide methods can set
     * its visibility.
     */
    public CustomKeyboard(Activity host, int viewid, int layoutid)
        {
            mHostActivity = host;
            mKeyboardView = mHostActivity.findViewById(viewid);
            mKeyboardView.setKeyboard(new Keyboard(mHostActivity, layoutid));
            mKeyboardView.setPreviewEnabled(false); // не показывать попап клавиши
            mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
            llHidden =  mHostActivity.findViewById(R.id.llHidden); //Id на ваш сгруппированный вид для скрытия клавиатуры
            // Window-wide setting, so it affects every field in the activity, registered or not.
            mHostActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            );  // Скрываем нормальную клавиатуру

        }
        public boolean isCustomKeyboardVisible() {
            return mKeyboardView.getVisibility() == View.VISIBLE;
        }

        /**
         * Hides llHidden and shows the keyboard; when v is null the system keyboard is not
         * explicitly dismissed.
         */
        public void showCustomKeyboard( View v ) {

            llHidden.setVisibility(View.GONE);
            mKeyboardView.setVisibility(View.VISIBLE);
            mKeyboardView.setEnabled(true);
            if( v!=null )   ((InputMethodManager)mHostActivity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0); // Скрываем системную клавиатуру, если EditText станет в фокусе
        }

        /**
         * Full hide used by the cancel key: also resets btnrozv to "=" at text size 20, undoing
         * the size 10 set by the position labels.
         */
        public void hideCustomKeyboard() {
            btnrozv.setTextSize(20);
            btnrozv.setText("=");
            mKeyboardView.setVisibility(View.GONE);
            llHidden.setVisibility(View.VISIBLE);
            mKeyboardView.setEnabled(false);

        }
        /**
         * Focus-loss variant that leaves btnrozv's label alone, so moving focus between registered
         * fields keeps the label just written.
         */
        public void hideCustomKeyboardKeepLabel() {
            mKeyboardView.setVisibility(View.GONE);
            llHidden.setVisibility(View.VISIBLE);
            mKeyboardView.setEnabled(false);

        }
        /**
         * Call once per field after construction; resid is both the lookup id and the source of
         * the position label shown on touch.
         */
        public void registerEditText(int resid) {

            EditText edittext = mHostActivity.findViewById(resid);
            btnrozv = mHostActivity.findViewById(R.id.btnrozv);

            // Moving focus between two registered fields first hides on the old field's loss, then
            // shows again on the new field's gain.
            edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {  // Не допустить появления стандартной клавиатуры при появлении фокуса
                @Override public void onFocusChange( View v, boolean hasFocus ) {
                    if( hasFocus ) showCustomKeyboard(v); else hideCustomKeyboardKeepLabel();
                }
            });


            edittext.setOnClickListener(new View.OnClickListener() { // Не допустить появления стандартной клавиатуры при щелчке EditText
                @Override
                 public void onClick( View v ) {

                    showCustomKeyboard(v);

                }
            });

            edittext.setCursorVisible(true); // Показываем курсор

            // Older versions have no such switch and rely on the TYPE_NULL swap in the touch
            // listener below.
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                edittext.setShowSoftInputOnFocus(false); // Запрещаем появление стандартной клавиатуры начиная с версии LOLLIPOP
            }

                // Returns true, so the event is consumed and the field sees it only through the
                // explicit onTouchEvent call; the label is rewritten on every touch event, down,
                // move and up.
                edittext.setOnTouchListener(new View.OnTouchListener() { // Не допустить появления стандартной клавиатуры при касании EditText
                    @Override
                    public boolean onTouch( View v, MotionEvent event ) {
                        EditText edittext = (EditText) v;
                        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                            edittext.onTouchEvent( event );             // Вызов нативного обработчика
                        }
                        else {
                            int inType = edittext.getInputType();       // Сохранить текущий тип
                            edittext.setInputType( InputType.TYPE_NULL );   // Получить фокус, запретив стандартную клавиатуру
                            edittext.onTouchEvent( event );             // Вызов нативного обработчика
                            edittext.setInputType( inType );            // Возвращаем уже сохраненный тип
                        }

                        // Uses the registered resid with the same digit rules as the swipe
                        // branches, e.g. 1003 gives KeyboardSupply with KeyBoardLine 3.
                        if( resid > 100 ) {
                            final int col = resid % 10;
                            btnrozv.setTextSize(10);

                            if (resid > 1000) {

                                btnrozv.setText(mHostActivity.getString(R.string.KeyboardSupply)+"\n"+mHostActivity.getString(R.string.KeyBoardLine) +col);
                            }
                            else {

                                btnrozv.setText(mHostActivity.getString(R.string.KeyboardConsumers)+"\n"+mHostActivity.getString(R.string.KeyBoardColumn)+col);

                            }

                        }
                        else {
                            final int line = (resid / 10) % 10;
                            final int col = resid % 10;
                            btnrozv.setTextSize(10);
                            btnrozv.setText(mHostActivity.getString(R.string.KeyBoardLine)+line+"\n"+mHostActivity.getString(R.string.KeyBoardColumn)+col);


                        }
                        return true;


                    }
                });

            // Adds the no-suggestions flag to the field's existing input type, keeping its other
            // flags.
            edittext.setInputType(edittext.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        }


    /**
     * Group shown while the keyboard is hidden and hidden while it is shown; assigned in the
     * constructor.
     */
    LinearLayout llHidden;

    }
