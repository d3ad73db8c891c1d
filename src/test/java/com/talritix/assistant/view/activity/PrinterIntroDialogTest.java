package com.talritix.assistant.view.activity;

import static com.talritix.manager.FromLauncher.dialogTexts;
import static com.talritix.manager.FromLauncher.idle;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talritix.assistant.model.entity.settings.PrintExtSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The dialog of printers that support a print template. */
@RunWith(RobolectricTestRunner.class)
public class PrinterIntroDialogTest {

    /** Turning the phone while the dialog shows keeps the matching printers listed. */
    @Test
    public void theMatchingPrintersStayListedWhenThePhoneTurns() throws Exception {
        PrintExtSettings settings = PrintExtSettings.fromObject("{\"print_info\": {\"show\": true, \"printers\": ["
                + "{\"title\": \"标签打印机\", \"printer_type\": \"3\", \"list\": [{\"name\": \"XP-P323B\", \"ins\": 1}]}]}}");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // As the print settings screen shows it for a template of ins 1.
        PrinterIntroDialog.Builder builder = new PrinterIntroDialog.Builder(controller.get().getFragmentManager());
        builder.setFilterIns(1);
        for (PrintExtSettings.PrintInfo.PrinterType type : settings.mPrintInfo.mPrinters) {
            builder.addPrinterType(type);
        }
        builder.show();
        idle(100);
        assertTrue(dialogTexts(), dialogTexts().contains("- XP-P323B"));
        controller.recreate();
        idle(100);
        assertTrue(dialogTexts(), dialogTexts().contains("- XP-P323B"));
    }
}
