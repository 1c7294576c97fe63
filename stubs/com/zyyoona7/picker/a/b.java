// Replacement for the zyyoona7 picker: `a.b` is the shrunk name of listener.OnOptionsSelectedListener; `a` = onOptionsSelected.
package com.zyyoona7.picker.a;

public interface b<T> {
    void a(int opt1Pos, T opt1Data, int opt2Pos, T opt2Data, int opt3Pos, T opt3Data);
}
