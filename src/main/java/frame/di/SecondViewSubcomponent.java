package frame.di;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public abstract class SecondViewSubcomponent implements app.di.support.OooOOO_2 {
    @Subcomponent.Builder
    public interface SecondViewSubcomponentBuilder extends app.component.builder.OooOo00_2 {
        @Override
        app.component.builder.OooOo00_2 OooO00o(@BindsInstance View view);
    }
}
