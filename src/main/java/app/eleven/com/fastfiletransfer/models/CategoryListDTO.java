package app.eleven.com.fastfiletransfer.models;

import java.util.List;

/**
 * Holds category strings, expected to match CategoryEnum.getString values.
 */
public final class CategoryListDTO extends BaseDTO {
   public static final int $stable = 8;
   private List<String> categoryList;

   public CategoryListDTO(List<String> categoryList) {
      super();
      this.categoryList = categoryList;
   }

   public final List<String> getCategoryList() {
      return this.categoryList;
   }

   public final void setCategoryList(List<String> categoryList) {
      this.categoryList = categoryList;
   }
}
