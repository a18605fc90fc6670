package app.di2;

import app.data.repository.RealmPromptRepository;
import com.calnolix.calnolix.realm.RealmStore;
import fv.a_2;

/**
 * Each call returns a new RealmPromptRepository bound to the USER realm type.
 */
public final class UserRealmProvider implements a_2 {
  @Override
  public Object get() {
    return new RealmPromptRepository(RealmStore.RealmType.USER);
  }

  public static final class InstanceHolder {
    public static final UserRealmProvider INSTANCE = new UserRealmProvider();
  }
}
