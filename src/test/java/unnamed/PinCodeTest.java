package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinCodeTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Job 55: a char server that asks for the account's PIN code gets the client's "not supported" message. */
    @Test
    public void pinRequestSaysNotSupported() throws Exception {
        GameRun.servers();
        GameRun.account.pinState = 1;
        NetRun.characters(GameRun.servers);
        GameRun.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Received PIN code request. AndRO does not support PIN code system!", ShadowToast.getTextOfLatestToast());
    }
}
