package frame.di;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public abstract class ViewSubcomponent implements app.di.support.OooOOO_2 {
    @Subcomponent.Builder
    public interface ViewSubcomponentBuilder extends app.component.builder.OooOOO_2 {
        @Override
        app.component.builder.OooOOO_2 OooO00o(@BindsInstance View view);
    }
}
