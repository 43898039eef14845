package im.toss.uikit.widget.textField;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import im.toss.uikit.R;
import im.toss.uikit.widget.TDSImageView;
import im.toss.uikit.widget.TDSRoundLayout;
import im.toss.uikit.widget.textView.Typography7;

/**
 * Labelled text input: label, a rounded box holding an optional icon or Lottie, the edit text and
 * a clear button, an underline, and a message line that also shows errors.
 * Written with Java getters and setters, so Kotlin callers use both `textFieldType = ...` and
 * `setTextFieldType(...)`.
 */
public class TextField extends ConstraintLayout {

    public enum Type {
        NORMAL
    }

    private Type textFieldType = Type.NORMAL;
    private boolean clearable = false;

    private final BaseEditText editTextView;
    private final Typography7 label;
    private final Typography7 message;
    private final TDSImageView iconView;
    private final LottieAnimationView lottieView;
    private final TDSImageView clearView;

    public TextField(@NonNull Context context) {
        this(context, null);
    }

    public TextField(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextField(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.text_field, this, true);
        editTextView = findViewById(R.id.editText);
        label = findViewById(R.id.label);
        message = findViewById(R.id.message);
        iconView = findViewById(R.id.icon);
        lottieView = findViewById(R.id.lottie);
        clearView = findViewById(R.id.clear);

        // The edit text's state (focus) is merged into this view's, which the underline duplicates.
        ((TDSRoundLayout) findViewById(R.id.editTextLayout)).setAddStatesFromChildren(true);

        editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearView();
            }
        });
        clearView.setOnClickListener(v -> editTextView.setText(""));
        setTextFieldType(Type.NORMAL);
    }

    public Type getTextFieldType() {
        return textFieldType;
    }

    public void setTextFieldType(@NonNull Type type) {
        textFieldType = type;
        findViewById(R.id.underline).setBackgroundResource(R.drawable.text_field_underline_normal_selector);
    }

    @NonNull
    public EditText getEditTextView() {
        return editTextView;
    }

    @NonNull
    public Typography7 getLabel() {
        return label;
    }

    @NonNull
    public Typography7 getMessage() {
        return message;
    }

    @NonNull
    public TDSImageView getIconView() {
        return iconView;
    }

    @NonNull
    public LottieAnimationView getLottieView() {
        return lottieView;
    }

    @NonNull
    public TDSImageView getClearView() {
        return clearView;
    }

    public void setIcon(@DrawableRes int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
    }

    public boolean getClearable() {
        return clearable;
    }

    /**
     * A clearable field shows the clear button while it holds text; the button empties it.
     */
    public void setClearable(boolean clearable) {
        this.clearable = clearable;
        updateClearView();
    }

    public int getImeOptions() {
        return editTextView.getImeOptions();
    }

    public void setImeOptions(int imeOptions) {
        editTextView.setImeOptions(imeOptions);
    }

    /**
     * The message is kept in the tag, so that clearing an error brings it back.
     */
    public void setMessage(@NonNull CharSequence text) {
        message.setText(text);
        message.setTag(text);
    }

    /**
     * An empty error restores the message; the selected state marks the error.
     */
    public void setError(@NonNull CharSequence error) {
        if (error.length() == 0) {
            Object tag = message.getTag();
            message.setText(tag instanceof CharSequence ? (CharSequence) tag : "");
            setSelected(false);
        } else {
            message.setText(error);
            setSelected(true);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Also called from the super constructor, before the edit text exists.
        if (editTextView == null) {
            return super.onCreateDrawableState(extraSpace);
        }
        int[] editTextState = editTextView.getDrawableState();
        int[] drawableState = super.onCreateDrawableState(extraSpace + editTextState.length);
        return mergeDrawableStates(drawableState, editTextState);
    }

    @Override
    public void childDrawableStateChanged(View child) {
        super.childDrawableStateChanged(child);
        if (child.getId() == R.id.editTextLayout) {
            refreshDrawableState();
        }
    }

    private void updateClearView() {
        clearView.setVisibility(clearable && editTextView.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
