/*
 * A standalone entry point that has OrmLite's config utility write the table configuration for
 * eleven persisted classes into a file named ormlite_config.txt.
 */
import air.com.hkej.LJplus.library.operation.FolioArchive;
import air.com.hkej.LJplus.library.operation.FolioDownload;
import air.com.hkej.LJplus.library.operation.FolioUpdate;
import air.com.hkej.LJplus.library.operation.SectionDownload;
import air.com.hkej.LJplus.library.operation.SectionUpdate;
import air.com.hkej.LJplus.library.preview.FolioPreviewRecord;
import air.com.hkej.LJplus.model.Article;
import air.com.hkej.LJplus.model.Folio;
import air.com.hkej.LJplus.model.OtherFolioPart;
import air.com.hkej.LJplus.model.Section;
import air.com.hkej.LJplus.model.Subscription;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

public class ViewerDatabaseConfigUtil extends OrmLiteConfigUtil {
    /**
     * Each class listed here gets an entry in the written file; a persisted class left off this
     * array gets none.
     */
    private static final Class<?>[] CLASSES = new Class[] {
        FolioPreviewRecord.class
        , Folio.class
        , Article.class
        , Section.class
        , OtherFolioPart.class
        , SectionDownload.class
        , FolioDownload.class
        , FolioUpdate.class
        , FolioArchive.class
        , SectionUpdate.class
        , Subscription.class
    };
    public static void main(String[] args) throws Exception {
        writeConfigFile("ormlite_config.txt", CLASSES);
    }
}
