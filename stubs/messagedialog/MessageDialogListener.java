/*
 * Stand-in for the button listener of the small message-dialog helper MessageDialog. Told which
 * dialog's button was tapped.
 */
package messagedialog;

public interface MessageDialogListener {
    void onClick(MessageDialog dialog);
}
