/*
 * Robolectric test of the memo list (BwlActivity) and its editor (AddBwlActivity), with memos
 * stored as LitePal Bwlmodel rows. One flow opens the editor from the list's top-bar image and
 * checks that the title is validated before the content. It then saves two memos, reopens the list
 * to check the newer one comes first, and edits a row in place. save() is the shared step that
 * fills in and submits an editor built from a given Intent.
 */
package com.zalratec.basdo.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.keeng.biao.study.R;
import com.zalratec.basdo.study.adapter.BwlAdapter;
import com.zalratec.basdo.study.entity.Bwlmodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemoTest {

    private static void save(Intent intent, String title, String content) {
        // A new editor is built from the same Intent each time, so add and edit share this path.
        AddBwlActivity add = Robolectric.buildActivity(AddBwlActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.etTitle)).setText(title);
        ((EditText) add.findViewById(R.id.etContent)).setText(content);
        add.findViewById(R.id.tvSave).performClick();
        // The editor only finishes when both fields pass validation, so this also checks the save
        // went through.
        assertTrue(add.isFinishing());
    }

    @Test
    public void addsRequiresTitleThenContentListsNewestFirstAndEditsInPlace() {
        BwlActivity list = Robolectric.buildActivity(BwlActivity.class, new Intent()).setup().get();
        list.findViewById(R.id.top_bar_right_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(AddBwlActivity.class.getName(), addIntent.getComponent().getClassName());

        // With only content filled in, the title error shows. With only a title, the content error
        // shows. Neither attempt writes a row.
        AddBwlActivity add = Robolectric.buildActivity(AddBwlActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.etContent)).setText("c");
        add.findViewById(R.id.tvSave).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etTitle)).setText("t");
        ((EditText) add.findViewById(R.id.etContent)).setText("");
        add.findViewById(R.id.tvSave).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, LitePal.findAll(Bwlmodel.class).size());

        save(addIntent, "first", "one");
        save(addIntent, "second", "two");
        // A new list is built so it loads both saved rows, and "second" is at position 0.
        list = Robolectric.buildActivity(BwlActivity.class, new Intent()).setup().get();
        RecyclerView rv = list.findViewById(R.id.list);
        assertEquals("second", ((BwlAdapter) rv.getAdapter()).getData().get(0).getTitle());

        // Row 1 is "first". Its Intent carries the row's "id" extra, which is read back below, and
        // the editor prefills the content "one".
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        add = Robolectric.buildActivity(AddBwlActivity.class, edit).setup().get();
        assertEquals("one", ((EditText) add.findViewById(R.id.etContent)).getText().toString());
        save(edit, "first!", "one");
        // Saving through the edit Intent updates the row, so the count stays at two.
        assertEquals(2, LitePal.findAll(Bwlmodel.class).size());
        assertEquals("first!", LitePal.find(Bwlmodel.class, edit.getLongExtra("id", 0)).getTitle());
    }
}
