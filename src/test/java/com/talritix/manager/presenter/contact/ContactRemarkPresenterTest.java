/*
 * Checks how ContactRemarkPresenter.onMessage splits a server message into a numeric code and the
 * text it shows. The presenter reports through the changeGroupName action of the view stub below,
 * which records both values into fields for the tests to assert on. A message led by five digits
 * should yield that number as the code and the rest as the text. Any other message should come
 * through whole with code 0.
 */
package com.talritix.manager.presenter.contact;

import static org.junit.Assert.assertEquals;

import com.talritix.manager.contact.FriendGroupContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactRemarkPresenterTest {

    /**
     * Starts at -1, a value the presenter is not expected to report, so a missed callback cannot
     * pass as code 0.
     */
    private int errno = -1;
    private String shown;

    /**
     * selectGroupType is left empty because these messages are only expected to reach
     * changeGroupName.
     */
    private final ContactRemarkPresenter presenter = new ContactRemarkPresenter(new FriendGroupContract.FriendGroupActions() {
        @Override
        public void selectGroupType(int type) {
        }

        @Override
        public void changeGroupName(int code, String message) {
            errno = code;
            shown = message;
        }
    });

    @Test
    public void serverErrorLosesItsActionCodeBeforeItIsShown() {
        // The five leading digits parse to 4 and are cut off, leaving only the text.
        presenter.onMessage("00004备注名过长");
        assertEquals(4, errno);
        assertEquals("备注名过长", shown);
    }

    @Test
    public void messagesWithoutACodeAreShownWhole() {
        presenter.onMessage("网络连接不可用，请稍后再试");
        assertEquals(0, errno);
        assertEquals("网络连接不可用，请稍后再试", shown);

        // Four zeros followed by a letter do not make a code, so nothing is cut and the code stays
        // 0.
        presenter.onMessage("0000x出错");
        assertEquals(0, errno);
        assertEquals("0000x出错", shown);
    }
}
