/*
 * Dagger binding that fills the fields of a ReadingApiMediator built elsewhere. It has no provide
 * key, so it never constructs one itself. attach resolves one binding per injected API field, plus
 * a members binding for the JsApiMediator superclass. getDependencies reports all of them as
 * member-injection dependencies. injectMembers then copies an instance from each binding into the
 * target's fields. attach must run before the other two methods, because until then every binding
 * field is null.
 */
package air.com.hkej.LJplus.jsapi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link ReadingApiMediator}'s members.
 *
 */
public final class ReadingApiMediator$$InjectAdapter extends Binding<ReadingApiMediator>
        implements MembersInjector<ReadingApiMediator> {
    private Binding<TransactionApi> _transactionApi;
    private Binding<DialogApi> _dialogApi;
    private Binding<DeviceApi> _deviceApi;
    private Binding<ConfigurationApi> _configurationApi;
    private Binding<AnalyticsApi> _analyticsApi;
    private Binding<ReadingApi> _readingApi;
    private Binding<FolioDataApi> _folioDataApi;
    private Binding<JsApiMediator> supertype;

    public ReadingApiMediator$$InjectAdapter() {
        // The null first argument is the missing provide key, the second is the
        // 'members/'-prefixed key this binding answers to, and false means it is not a singleton.
        super(null, "members/air.com.hkej.LJplus.jsapi.ReadingApiMediator", false, ReadingApiMediator.class);
    }

    @Override
    public void attach(Linker linker) {
        _transactionApi = (Binding<TransactionApi>) linker.requestBinding(
            "air.com.hkej.LJplus.jsapi.TransactionApi", ReadingApiMediator.class);
        _dialogApi = (Binding<DialogApi>) linker.requestBinding(
            "air.com.hkej.LJplus.jsapi.DialogApi", ReadingApiMediator.class);
        _deviceApi = (Binding<DeviceApi>) linker.requestBinding(
            "air.com.hkej.LJplus.jsapi.DeviceApi", ReadingApiMediator.class);
        _configurationApi = (Binding<ConfigurationApi>) linker.requestBinding(
            "air.com.hkej.LJplus.jsapi.ConfigurationApi", ReadingApiMediator.class);
        _analyticsApi = (Binding<AnalyticsApi>) linker.requestBinding(
            "air.com.hkej.LJplus.jsapi.AnalyticsApi", ReadingApiMediator.class);
        _readingApi = (Binding<ReadingApi>) linker.requestBinding(
            "air.com.hkej.LJplus.jsapi.ReadingApi", ReadingApiMediator.class);
        _folioDataApi = (Binding<FolioDataApi>) linker.requestBinding(
            "air.com.hkej.LJplus.jsapi.FolioDataApi", ReadingApiMediator.class);
        // Requested under the 'members/' key, so only the superclass's injectable fields are
        // resolved, not a way to construct JsApiMediator.
        supertype = (Binding<JsApiMediator>) linker.requestBinding(
            "members/air.com.hkej.LJplus.jsapi.JsApiMediator", ReadingApiMediator.class,
            false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes in the members set because none of them is a constructor argument
        // here.
        injectMembersBindings.add(_transactionApi);
        injectMembersBindings.add(_dialogApi);
        injectMembersBindings.add(_deviceApi);
        injectMembersBindings.add(_configurationApi);
        injectMembersBindings.add(_analyticsApi);
        injectMembersBindings.add(_readingApi);
        injectMembersBindings.add(_folioDataApi);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(ReadingApiMediator object) {
        object._transactionApi = _transactionApi.get();
        object._dialogApi = _dialogApi.get();
        object._deviceApi = _deviceApi.get();
        object._configurationApi = _configurationApi.get();
        object._analyticsApi = _analyticsApi.get();
        object._readingApi = _readingApi.get();
        object._folioDataApi = _folioDataApi.get();
        // Superclass fields are injected last, after this class's seven fields are already set.
        supertype.injectMembers(object);
    }
}
