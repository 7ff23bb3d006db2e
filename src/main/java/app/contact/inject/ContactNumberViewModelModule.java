/*
 * Dagger module that binds ContactNumberViewModel to the ViewModel type, so a request for
 * ViewModel receives a ContactNumberViewModel.
 */
package app.contact.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.contact.ContactNumberViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContactNumberViewModelModule {

    private ContactNumberViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(ContactNumberViewModel loginViewModel);
}
