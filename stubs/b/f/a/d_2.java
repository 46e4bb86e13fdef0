/*
 * Stand-in, under the scrambled name b.f.a.d_2 the app's code uses, for the button listener of
 * the small message-dialog helper b.f.a.c_2. Told which dialog's button was tapped.
 */
package b.f.a;

public interface d_2 {
    void a(c_2 dialog);
}
