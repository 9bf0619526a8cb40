package com.zalratec.basdo.study.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.keeng.biao.study.R;
import com.zalratec.basdo.study.entity.RecordModel;

/**
 * Asks for a record's text on the given day. A blank text is refused; saving hands an unsaved
 * RecordModel for that day to the save listener and closes the dialog.
 */
public class DialogRecordAdd extends Dialog {
    private final String date;
    private OnSaveListener saveListener;

    public DialogRecordAdd(Context context, int year, int month, int day) {
        super(context, R.style.CustomDialog);
        date = year + "-" + month + "-" + day;
        setContentView(R.layout.dialog_record_add);
        ((TextView) findViewById(R.id.tv_record_date)).setText(year + "年" + month + "月" + day + "日");
        EditText input = findViewById(R.id.et_record_content);
        findViewById(R.id.btn_record_save).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(context, "请输入记录内容", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            saveListener.onSave(new RecordModel(date, text));
        });
    }

    public DialogRecordAdd setSaveListener(OnSaveListener listener) {
        saveListener = listener;
        return this;
    }

    public interface OnSaveListener {
        void onSave(RecordModel record);
    }
}
