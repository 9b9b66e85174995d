/*
 * Dagger adapter that can only inject fields into an ArticleParse that already exists; it has no
 * provide key, so it never constructs one. attach resolves the four field bindings plus the
 * members binding of the Operation superclass. injectMembers first sets this class's fields and
 * then passes the same object to the superclass binding, so inherited fields are filled in as
 * well.
 */
package air.com.hkej.LJplus.library.operation;

import air.com.hkej.LJplus.foliomodel.parser.FolioXmlReader;
import air.com.hkej.LJplus.persistence.PersistenceManager;
import air.com.hkej.LJplus.utils.FileUtils;
import air.com.hkej.LJplus.utils.factories.StreamFactory;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ArticleParse$$InjectAdapter extends Binding<ArticleParse> implements MembersInjector<ArticleParse> {
  private Binding<FolioXmlReader> _folioXmlReader;
  private Binding<StreamFactory> _streamFactory;
  private Binding<FileUtils> _fileUtils;
  private Binding<PersistenceManager> _persistenceManager;
  private Binding<Operation> supertype;

  public ArticleParse$$InjectAdapter() {
    // The null provide key and false singleton flag leave only members injection available.
    super(null, "members/air.com.hkej.LJplus.library.operation.ArticleParse", false, ArticleParse.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _folioXmlReader = (Binding<FolioXmlReader>) linker.requestBinding("air.com.hkej.LJplus.foliomodel.parser.FolioXmlReader", ArticleParse.class);
    _streamFactory = (Binding<StreamFactory>) linker.requestBinding("air.com.hkej.LJplus.utils.factories.StreamFactory", ArticleParse.class);
    _fileUtils = (Binding<FileUtils>) linker.requestBinding("air.com.hkej.LJplus.utils.FileUtils", ArticleParse.class);
    _persistenceManager = (Binding<PersistenceManager>) linker.requestBinding("air.com.hkej.LJplus.persistence.PersistenceManager", ArticleParse.class);
    // The "members/" key asks for Operation's field injector rather than a provider of Operation.
    supertype = (Binding<Operation>) linker.requestBinding("members/air.com.hkej.LJplus.library.operation.Operation", ArticleParse.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_folioXmlReader);
    injectMembersBindings.add(_streamFactory);
    injectMembersBindings.add(_fileUtils);
    injectMembersBindings.add(_persistenceManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ArticleParse object) {
    object._folioXmlReader = _folioXmlReader.get();
    object._streamFactory = _streamFactory.get();
    object._fileUtils = _fileUtils.get();
    object._persistenceManager = _persistenceManager.get();
    // Superclass fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }
}
