package com.talritix.assistant.view.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.loan.LoanInputInfo;
import com.talritix.manager.OnPhone;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoanApplyInputAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LoanApplyInputAdapter adapter = new LoanApplyInputAdapter(activity);

    /** The form as the apply screen shows it: its list keeps the row that loads more under the fields. */
    private RecyclerView shown(LoanInputInfo field) {
        adapter.observeActions().subscribe();
        adapter.setItems(new ArrayList<>(Collections.singletonList(field)));
        RecyclerView form = new RecyclerView(activity);
        form.setLayoutManager(new LinearLayoutManager(activity));
        form.setAdapter(adapter);
        activity.setContentView(form);
        OnPhone.laidOut(activity);
        return form;
    }

    @Test
    public void theFormShowsItsField() {
        RecyclerView form = shown(LoanInputInfo.objectFromData("{\"name\":\"借款人\",\"type\":\"text\"}"));

        assertEquals("借款人", ((TextView) form.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** A photo taken away in the preview of a plain photo field is no longer part of the form. */
    @Test
    public void aPhotoDeletedInThePreviewLeavesTheForm() {
        LoanInputInfo shop = LoanInputInfo.objectFromData("{\"name\":\"门头照\",\"type\":\"photo\","
                + "\"pic_infos\":[{\"path\":\"http://img/a.jpg\"},{\"path\":\"http://img/b.jpg\"}]}");
        RecyclerView slots = (RecyclerView) shown(shop).getChildAt(0).findViewById(R.id.glrv_function);

        // the user taps the first photo, deletes it in the preview, and the preview hands back the rest
        slots.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        LoanApplyInputAdapter.InputResult rest = new LoanApplyInputAdapter.InputResult();
        rest.resultType = 1;
        rest.images.add(adapter.selectedImages.get(1));
        adapter.setItemViewProvider(rest);

        assertEquals(1, shop.getPhotoSize());
        assertEquals("http://img/b.jpg", shop.getPic_infos().get(0).path);
    }

    /** A contact picked for a contacts field that came with none is written into the form. */
    @Test
    public void aPickedContactFillsAContactsFieldThatHadNone() {
        LoanInputInfo contact = LoanInputInfo.objectFromData("{\"name\":\"紧急联系人\",\"type\":\"contacts\",\"contacts\":null}");
        TextView field = shown(contact).getChildAt(0).findViewById(R.id.et_edit);
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));

        LoanApplyInputAdapter.InputResult picked = new LoanApplyInputAdapter.InputResult();
        picked.resultType = 2;
        picked.name = "李四";
        picked.phone = "13900000002";
        adapter.setItemViewProvider(picked);

        assertEquals("李四  13900000002", field.getText().toString());
        assertEquals("13900000002", contact.getContacts().getPhone());
    }
}
