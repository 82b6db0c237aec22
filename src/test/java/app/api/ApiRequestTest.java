package app.api;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    @Test
    public void parcelRoundTripKeepsFieldOrder() {
        Parcel parcel = Parcel.obtain();
        new ApiRequest("/user/login", "POST", null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ApiRequest copy = ApiRequest.CREATOR.createFromParcel(parcel);
        assertEquals("/user/login", copy.url);
        assertEquals("POST", copy.method);
        assertEquals(null, copy.body);
        parcel.recycle();
    }
}
