-- Template of assets/launcherIP.db: the icon-pack lookup table DatabaseManagerIP fills and reads.
CREATE TABLE iconpack (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, component TEXT, drawable TEXT);
-- The built-in pack (this launcher's own package, the default icon pack) comes loaded: the rows IconPackManager.updateDB
-- makes from res/xml/appfilter.xml, since AppSettings.iconPackDB() already names that pack on a fresh install.
INSERT INTO iconpack (type, component, drawable) VALUES
  (1, 'ComponentInfo{com.android.dialer/com.android.dialer.main.impl.MainActivity}', 'ip_phone'),
  (1, 'ComponentInfo{com.google.android.dialer/com.google.android.dialer.extensions.GoogleDialtactsActivity}', 'ip_phone'),
  (1, 'ComponentInfo{com.android.messaging/com.android.messaging.ui.conversationlist.ConversationListActivity}', 'ip_messages'),
  (1, 'ComponentInfo{com.google.android.apps.messaging/com.google.android.apps.messaging.ui.ConversationListActivity}', 'ip_messages'),
  (1, 'ComponentInfo{com.android.contacts/com.android.contacts.activities.PeopleActivity}', 'ip_contacts'),
  (1, 'ComponentInfo{com.android.camera2/com.android.camera.CameraLauncher}', 'ip_camera'),
  (1, 'ComponentInfo{com.google.android.GoogleCamera/com.android.camera.CameraLauncher}', 'ip_camera'),
  (1, 'ComponentInfo{com.android.gallery3d/com.android.gallery3d.app.GalleryActivity}', 'ip_photos'),
  (1, 'ComponentInfo{com.google.android.apps.photos/com.google.android.apps.photos.home.HomeActivity}', 'ip_photos'),
  (1, 'ComponentInfo{com.android.settings/com.android.settings.Settings}', 'ip_settings'),
  (1, 'ComponentInfo{com.android.chrome/com.google.android.apps.chrome.Main}', 'ip_browser'),
  (1, 'ComponentInfo{com.google.android.gm/com.google.android.gm.ConversationListActivityGmail}', 'ip_mail'),
  (1, 'ComponentInfo{com.google.android.apps.maps/com.google.android.maps.MapsActivity}', 'ip_maps'),
  (1, 'ComponentInfo{com.android.vending/com.android.vending.AssetBrowserActivity}', 'ip_store'),
  (1, 'ComponentInfo{com.google.android.apps.youtube.music/com.google.android.apps.youtube.music.activities.MusicActivity}', 'ip_music'),
  (1, 'ComponentInfo{com.android.documentsui/com.android.documentsui.LauncherActivity}', 'ip_files'),
  (1, 'ComponentInfo{com.google.android.documentsui/com.android.documentsui.LauncherActivity}', 'ip_files'),
  (1, 'ComponentInfo{com.example.mail/com.example.mail.InboxActivity}', 'ic_mail'),
  (1, 'ComponentInfo{com.example.maps/com.example.maps.MapActivity}', 'ic_maps'),
  (1, 'ComponentInfo{com.example.music/com.example.music.PlayerActivity}', 'ic_music'),
  (1, 'ComponentInfo{com.example.notes/com.example.notes.NotesActivity}', 'ic_notes');
