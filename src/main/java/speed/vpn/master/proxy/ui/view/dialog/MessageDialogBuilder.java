/*
 * Builds a message dialog with a text line and confirm and cancel buttons on top of the generic
 * DialogBuilder. Setters fill texts and the listener and return the builder for chaining; build()
 * rejects an empty message, and a click on either button dismisses the dialog before telling the
 * listener which one was pressed.
 */
package speed.vpn.master.proxy.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;

import com.melnovio.vpn.master.proxy.R;

/**
 *    desc   : 消息对话框
 */
public final class MessageDialogBuilder extends DialogBuilder<MessageDialogBuilder> {

    private DialogActionListener listener;

    private final TextView messageText;

    public MessageDialogBuilder(Context context) {
        super(context);
        // The content layout is set first because the view lookups below search inside it.
        setContentLayout(2131492999);
        messageText = (TextView) findView(R.id.tv_message_message);
        setOnClickListener(findViewById(R.id.tv_message_confirm), findViewById(R.id.tv_message_cancel));
    }

    @Override
    public BaseDialog build() {
        // setMessage must be called before build, otherwise an IllegalArgumentException is thrown.
        if ("".equals(messageText.getText().toString())) {
            throw new IllegalArgumentException("Dialog message not null");
        }
        return super.build();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Both branches dismiss before notifying; with no listener set, a click only closes the
        // dialog.
        if (id == R.id.tv_message_cancel) {
            dismiss();
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        } else if (id == R.id.tv_message_confirm) {
            dismiss();
            if (listener != null) {
                listener.onConfirm(getDialog());
            }
        }
    }

    /**
     * 设置监听
     */
    public MessageDialogBuilder setListener(DialogActionListener l) {
        listener = l;
        return this;
    }

    public MessageDialogBuilder setConfirmText(CharSequence text) {
        ((TextView) findViewById(R.id.tv_message_confirm)).setText(text);
        return this;
    }

    public MessageDialogBuilder setCancelText(CharSequence text) {
        ((TextView) findViewById(R.id.tv_message_cancel)).setText(text);
        return this;
    }

    public MessageDialogBuilder setMessage(CharSequence text) {
        messageText.setText(text);
        return this;
    }
}
