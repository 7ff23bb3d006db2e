/*
 * Fills seven model fields of a DeviceService, each from its own Provider: state, download, user,
 * remote config, device data, manage and local config. The constructor stores the providers.
 * injectMembers calls get() on each provider and passes the value to a matching public static
 * setter. Each setter can also be called on its own to set a single field, for example with a test
 * double.
 */
package app.device2;

import com.valrevo.device.DeviceDataModel;
import com.valrevo.device.DeviceService;
import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.LocalConfigModel;
import com.valrevo.device.RemoteConfigModel;
import com.valrevo.device.manage.ManageModel;
import com.valrevo.download.DownloadModel;
import com.valrevo.user.UserModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeviceServiceMembersInjector implements MembersInjector<DeviceService> {

    /**
     * Each of the seven providers feeds one field. They are final, so they cannot be replaced
     * after construction, and only injectMembers reads them.
     */
    private final Provider<DeviceStateModel> stateModelProvider;
    private final Provider<DownloadModel> downloadModelProvider;
    private final Provider<UserModel> userModelProvider;
    private final Provider<RemoteConfigModel> remoteConfigModelProvider;
    private final Provider<DeviceDataModel> dataModelProvider;
    private final Provider<ManageModel> manageModelProvider;
    private final Provider<LocalConfigModel> localConfigModelProvider;

    /**
     * Each parameter has a distinct type, so arguments swapped between positions fail to compile
     * rather than filling the wrong field.
     */
    public DeviceServiceMembersInjector(Provider<DeviceStateModel> stateModelProvider,
                                        Provider<DownloadModel> downloadModelProvider,
                                        Provider<UserModel> userModelProvider,
                                        Provider<RemoteConfigModel> remoteConfigModelProvider,
                                        Provider<DeviceDataModel> dataModelProvider,
                                        Provider<ManageModel> manageModelProvider,
                                        Provider<LocalConfigModel> localConfigModelProvider) {
        this.stateModelProvider = stateModelProvider;
        this.downloadModelProvider = downloadModelProvider;
        this.userModelProvider = userModelProvider;
        this.remoteConfigModelProvider = remoteConfigModelProvider;
        this.dataModelProvider = dataModelProvider;
        this.manageModelProvider = manageModelProvider;
        this.localConfigModelProvider = localConfigModelProvider;
    }

    @Override
    public void injectMembers(DeviceService instance) {
        // Fields are set in a fixed order, from the state model first to the local config model
        // last. If a provider's get() throws, the fields before it are already written and the
        // fields after it keep their previous values.
        injectStateModel(instance, stateModelProvider.get());
        injectDownloadModel(instance, downloadModelProvider.get());
        injectUserModel(instance, userModelProvider.get());
        injectRemoteConfigModel(instance, remoteConfigModelProvider.get());
        injectDataModel(instance, dataModelProvider.get());
        injectManageModel(instance, manageModelProvider.get());
        injectLocalConfigModel(instance, localConfigModelProvider.get());
    }

    /**
     * Each static setter assigns one field directly, with no check. A null argument therefore
     * leaves that field null, and a second call overwrites the earlier value.
     */
    public static void injectStateModel(DeviceService instance, DeviceStateModel stateModel) {
        instance.deviceStateModel = stateModel;
    }

    public static void injectDownloadModel(DeviceService instance, DownloadModel downloadModel) {
        instance.downloadModel = downloadModel;
    }

    public static void injectUserModel(DeviceService instance, UserModel userModel) {
        instance.userModel = userModel;
    }

    public static void injectRemoteConfigModel(DeviceService instance, RemoteConfigModel remoteConfigModel) {
        instance.remoteConfigModel = remoteConfigModel;
    }

    /**
     * The setter is named injectDataModel, but the field it writes is deviceDataModel.
     */
    public static void injectDataModel(DeviceService instance, DeviceDataModel deviceDataModel) {
        instance.deviceDataModel = deviceDataModel;
    }

    public static void injectManageModel(DeviceService instance, ManageModel manageModel) {
        instance.manageModel = manageModel;
    }

    public static void injectLocalConfigModel(DeviceService instance, LocalConfigModel localConfigModel) {
        instance.localConfigModel = localConfigModel;
    }
}
