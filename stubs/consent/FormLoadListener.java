// Stand-in for UMP's form load success listener (invented name): gets the loaded consent form.
package consent;

public interface FormLoadListener {
    void onFormLoaded(Form form);
}
