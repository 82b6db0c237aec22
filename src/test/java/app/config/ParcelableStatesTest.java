package app.config;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import app.vpn.data.VpnState;
import app.vpn.exceptions.VpnException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableStatesTest {

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void statesComeBackEqualThroughAParcel() {
        assertEquals(VpnState.CONNECTING_VPN, roundTrip(new ParcelableConnectionState(VpnState.CONNECTING_VPN), ParcelableConnectionState.CREATOR).state);

        ParcelableRemoteState remote = roundTrip(new ParcelableRemoteState(new VpnException("tunnel down")), ParcelableRemoteState.CREATOR);
        assertEquals("VpnException", remote.state.name);
        assertEquals("tunnel down", remote.state.message);
    }
}
